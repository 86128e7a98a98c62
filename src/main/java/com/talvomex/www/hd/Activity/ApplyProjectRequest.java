package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyProjectRequest implements Runnable {
	
	final ApplyProject activity;
	
	ApplyProjectRequest(ApplyProject activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask task = new HttpTask();
		String params = "?SessionID=" + AppUtils.getSessionId(activity) + "&Name="
				+ activity.nameInput.getText().toString() + "&Mobile="
				+ activity.phoneInput.getText().toString() + "&Code=" + activity.codeInput.getText().toString();
		task.bind(activity, params, "ApplyProject.aspx");
		try {
			String gottenData = task.execute("").get();
			if (gottenData != null) {
				activity.response = new JSONObject(gottenData);
			
				if (activity.response.getString("ResultCode").equals("1")) {
					activity.handler.sendEmptyMessage(-1);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
