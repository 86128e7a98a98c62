/*
 * Builds the city list from the cached regions in configPrefs and posts it to
 * activity.messageHandler as message 4, with the JSON array under "data".
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;

class LoadCityTask implements Runnable {

	final MainActivity activity;

	LoadCityTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 城市即缓存地区列表中没有上级的地区
		JSONArray cities = new JSONArray();
		try {
			// A missing cache reads as "[]" and yields an empty list.
			JSONArray regions = new JSONArray(activity.configPrefs.getString("regions", "[]"));
			for (int i = 0; i < regions.length(); i++) {
				if (regions.getJSONObject(i).getInt("parent_id") == 0) {
					cities.put(regions.getJSONObject(i));
				}
			}
		} catch (JSONException e) {
			// A bad entry stops the loop, and the cities gathered so far are still sent.
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 4;
		Bundle data = new Bundle();
		data.putString("data", cities.toString());
		msg.setData(data);
		activity.messageHandler.sendMessage(msg);
	}
}
