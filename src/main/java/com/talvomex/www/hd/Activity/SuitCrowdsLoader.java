package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class SuitCrowdsLoader implements Runnable {
	
	final MainActivity activity;
	
	SuitCrowdsLoader(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		JSONObject resultFromWeb;
		try {
			
			/*
			 * use the http task to deal with the request
			 */
			HttpTask httpTask = new HttpTask();
			httpTask.bind(
					activity,
					"",
					"QuerySuitCrowds.aspx");
			String resultStr = httpTask.execute("").get();
			
			/*
			 * the result becomes well formated json
			 */
			if (resultStr != null) {
				resultFromWeb = new JSONObject(resultStr);
				
				/*
				 * then deal with the datas
				 */
				if (resultFromWeb.get("ResultCode").toString().equals("1")) {
					activity.configEditor.putString(
							"suitCrowds",
							resultFromWeb.getString("Content"));
					activity.configEditor.commit();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}
}
