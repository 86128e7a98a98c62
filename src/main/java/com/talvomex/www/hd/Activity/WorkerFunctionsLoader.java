package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class WorkerFunctionsLoader implements Runnable {
	
	final MainActivity activity;
	
	WorkerFunctionsLoader(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask httpTask = new HttpTask();
		String params = "?SessionID=" + AppUtils.getSessionId(activity);
		httpTask.bind(
				activity,
				params,
				"GetWorkerFunctions.aspx");
		
		try {
			String gottenData = httpTask.execute("").get();
			
			if (gottenData != null) {
				activity.workerFunctions = new JSONObject(gottenData);
				if (activity.workerFunctions.getString("ResultCode").equals("1")) {
					activity.messageHandler.sendEmptyMessage(2);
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
