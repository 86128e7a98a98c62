/*
 * Runs the first project-list fetch off the main thread. It sends SessionID and PageNum=1 to
 * GetProjectsByWorker.aspx through HttpTask, bound with the fragment's progress dialog, and blocks
 * on get(). When the reply is non-null and its ResultCode is "1", its Content goes to
 * refreshHandler under "data".
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectListLoader implements Runnable{
	private final ProjectListFragment fragment;
	ProjectListLoader(ProjectListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void run() {
		String params = "SessionID="+ AppUtils.getSessionId(fragment.activity)+"&PageNum=1";
		HttpTask task = new HttpTask();
		task.bindWithDialog(fragment.activity, params, "GetProjectsByWorker.aspx",fragment.progressDialog);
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
			// Caught exceptions, a null reply and codes other than "1" send no message, so
			// ProjectListHandler does not run.
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
