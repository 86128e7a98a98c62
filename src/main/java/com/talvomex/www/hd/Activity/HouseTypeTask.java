/*
 * Fetches house types from QueryHouseTypes.aspx through the splash activity's typeData task. When
 * ResultCode is "1", it caches the raw Content string under "houseType" in the config preferences.
 * Failures are only printed, and any value cached earlier is kept.
 */
package com.talvomex.www.hd.Activity;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class HouseTypeTask implements Runnable {

	final SplashActivity activity;

	HouseTypeTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			// 查询房屋类型
			JSONObject json;
			activity.typeData.bind(activity, "", "QueryHouseTypes.aspx");
			// get() waits for the task's result and blocks whichever thread runs this runnable.
			String json_types = activity.typeData.execute("").get();
			if (json_types != null) {
				json = new JSONObject(json_types);
				// Comparing toString with "1" accepts ResultCode whether it is sent as a number or
				// as a string.
				if (json.get("ResultCode").toString().equals("1")) {
					activity.configEditor.putString("houseType", json.getString("Content"));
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
