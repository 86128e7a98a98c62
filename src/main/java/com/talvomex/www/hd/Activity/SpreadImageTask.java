/*
 * Fetches the startup spread image list from GetSpreadImage.aspx using the activity's
 * spreadImageData task. It stores the parsed reply in cachedJson. When ResultCode is "1", it sends
 * message 1 so the handler displays and caches the image on the UI thread.
 */
package com.talvomex.www.hd.Activity;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class SpreadImageTask implements Runnable {

	final SplashActivity activity;

	SpreadImageTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获取启动时的广告页面
		activity.spreadImageData.bind(activity, "", "GetSpreadImage.aspx");
		try {
			String json = activity.spreadImageData.execute("").get();
			if (json != null) {
				// cachedJson is assigned even when ResultCode is not "1"; in that case only the
				// message is skipped.
				activity.cachedJson = new JSONObject(json);
				if (activity.cachedJson.get("ResultCode").toString().equals("1")) {
					activity.handler.sendEmptyMessage(1);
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
