/*
 * Fetches region data from QueryRegions.aspx through the activity's regionData task, waits for the
 * reply, and saves its Content string under the "regions" preference only on ResultCode "1".
 */
package com.talvomex.www.hd.Activity;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class RegionTask implements Runnable {

	final SplashActivity activity;

	RegionTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// 获取城市数据并进行缓存
			JSONObject json;
			activity.regionData.bind(activity, "", "QueryRegions.aspx");
			// get() waits for the task and returns its result.
			String json_regions = activity.regionData.execute("").get();
			if (json_regions != null) {
				json = new JSONObject(json_regions);
				// toString() lets a numeric 1 and a string "1" both match.
				if (json.get("ResultCode").toString().equals("1")) {
					activity.configEditor.putString("regions", json.getString("Content"));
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
