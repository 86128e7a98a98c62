package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class VersionChecker implements Runnable {
	
	final MainActivity activity;

	VersionChecker(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		HttpTask httpTask = new HttpTask();
		httpTask.bind(activity, "VersionType=2", "GetVersionInfo.aspx");
		
		try {
			String gottenData = httpTask.execute("").get();
			
			if (gottenData != null) {
				JSONObject rObject = new JSONObject(gottenData);
				
				String resultCode = rObject.getString("ResultCode");
				
				if (resultCode.equals("1")) {
					activity.versionInfo = rObject.getJSONArray("Content").getJSONObject(0);
					
					Message message = new Message();
					Bundle versionData = new Bundle();
					
					versionData.putString("Version", activity.versionInfo.getString("Version"));
					
					message.what = 12;
					message.setData(versionData);
					
					activity.messageHandler.sendMessage(message);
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
