package com.talvomex.www.hd.Activity;

import android.content.SharedPreferences;

import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class CommonInfoLoader implements Runnable {
	
	final MainActivity activity;
	
	CommonInfoLoader(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		HttpTask httpTask = new HttpTask();
		httpTask.bind(activity, "", "GetCommonInfo.aspx");
		
		try {
			String gottenData = httpTask.execute("").get();
			
			if (gottenData != null) {
				JSONObject rObject = new JSONObject(gottenData);
				
				String resultCode = rObject.getString("ResultCode");
				
				if (resultCode.equals("1")) {
					SharedPreferences.Editor tmpEditor = activity.commonPrefs.edit();
					tmpEditor.putString("ContactUs", rObject.getJSONArray("Content").getJSONObject(1).getString("Body"));
					tmpEditor.putString("Help", rObject.getJSONArray("Content").getJSONObject(2).getString("Body"));
					tmpEditor.commit();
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
