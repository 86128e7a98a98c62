/*
 * Fetches house models from QueryHouseModels.aspx through the splash activity's modelData task.
 * When ResultCode is "1", it caches the raw Content string under "houseModel" in the config
 * preferences. Failures are only printed, and any value cached earlier is kept.
 */
package com.talvomex.www.hd.Activity;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class HouseModelTask implements Runnable {

	final SplashActivity activity;

	HouseModelTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			// 查询房屋户型
			JSONObject json;
			activity.modelData.bind(activity, "", "QueryHouseModels.aspx");
			// get() waits for the task's result and blocks whichever thread runs this runnable.
			String json_models = activity.modelData.execute("").get();
			if (json_models != null) {
				json = new JSONObject(json_models);
				// Comparing toString with "1" accepts ResultCode whether it is sent as a number or
				// as a string.
				if (json.get("ResultCode").toString().equals("1")) {
					activity.configEditor.putString("houseModel", json.getString("Content"));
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
