/*
 * Fetches house areas from QueryHouseAreas.aspx through the splash activity's areaData task. When
 * ResultCode is "1", it caches the raw Content string under "houseArea" in the config preferences.
 * Failures are only printed, and any value cached earlier is kept.
 */
package com.talvomex.www.hd.Activity;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class HouseAreaTask implements Runnable {

	final SplashActivity activity;

	HouseAreaTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 查询房屋所属区域
		JSONObject json;
		activity.areaData.bind(activity, "", "QueryHouseAreas.aspx");
		try {
			// get() waits for the task's result and blocks whichever thread runs this runnable.
			String json_area = activity.areaData.execute("").get();
			if (json_area != null) {
				json = new JSONObject(json_area);
				// Comparing toString with "1" accepts ResultCode whether it is sent as a number or
				// as a string.
				if (json.get("ResultCode").toString().equals("1")) {
					activity.configEditor.putString("houseArea", json.getString("Content"));
					activity.configEditor.commit();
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
