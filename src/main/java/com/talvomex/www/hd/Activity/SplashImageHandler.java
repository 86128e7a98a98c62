/*
 * On any message, loads the first Content item's ImgUrl, prefixed with the service URL, into the
 * splash image. It also caches the whole Content string under "images". It reads cachedJson, which
 * SpreadImageTask assigns before it sends message 1.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.Help.AppUtils;

import org.json.JSONException;

class SplashImageHandler extends Handler {

	final SplashActivity activity;

	SplashImageHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		try {
			ImageLoader.getInstance().displayImage(
					AppUtils.getServiceUrl() +
							activity.cachedJson.getJSONArray("Content").getJSONObject(0).getString("ImgUrl"),
					activity.splashImage,
					activity.displayOptions
			);
			// Reached only if the lookups above raised no JSONException, so a missing ImgUrl also
			// skips the cache write.
			activity.imageEditor.putString("images", activity.cachedJson.getString("Content"));
			activity.imageEditor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
