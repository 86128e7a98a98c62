/*
 * Runs the first fetch of assigned projects off the main thread. It posts SessionID and PageNum=1
 * to GetAssignProjectsByWorker.aspx through HttpTask and blocks on get() for the reply. The
 * Content string goes to the fragment's refreshHandler, in a Message bundle under "data", only
 * when the reply is non-null and its ResultCode is "1".
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class AssignProjectsLoader implements Runnable{

	private final AssignProjectsFragment fragment;
	AssignProjectsLoader(AssignProjectsFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void run() {
		String params = "SessionID=" + AppUtils.getSessionId(fragment.activity)+"&PageNum=1";
		HttpTask task = new HttpTask();
		task.bind(fragment.activity, params, "GetAssignProjectsByWorker.aspx");
		try {
			String response = task.execute("").get();
			if (response != null) {
				fragment.result = new JSONObject(response);
				if (fragment.result.getString("ResultCode").equals("1")) {
					Message message = new Message();
					Bundle data = new Bundle();
					data.putString("data", fragment.result.getString("Content"));
					message.setData(data);
					fragment.refreshHandler.sendMessage(message);
				}
			}
		} catch (InterruptedException e) {
			// On any caught exception, a null reply or a code other than "1", no message is sent
			// and the handler never runs.
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
