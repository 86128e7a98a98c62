/*
 * Chooses the first screen after the splash. With no user_phone saved in the "user" prefs it opens
 * Login. Otherwise it opens Worker for role "W" and MainActivity for any other role. It then
 * finishes the splash so Back does not return to it.
 */
package com.talvomex.www.hd.Activity;

import android.content.Context;
import android.content.Intent;

class SplashNavigateTask implements Runnable {

	final SplashActivity activity;

	SplashNavigateTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Also keeps the prefs handle on the activity as cachePrefs.
		activity.cachePrefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
		if (activity.cachePrefs.getString("user_phone", "") == null || activity.cachePrefs.getString("user_phone", "").equals("")) {
			activity.startActivity(new Intent(activity.getApplication(), Login.class));
		} else {
			if (activity.cachePrefs.getString("Role", "").equals("W")) {
				activity.startActivity(new Intent(activity.getApplication(), Worker.class));
			} else {
				activity.startActivity(new Intent(activity.getApplication(), MainActivity.class));
			}
		}
		activity.finish();
	}
}
