/*
 * Reports this app's data use during playback. It reads the app's received plus sent byte
 * counters, subtracts the baseline in activity.trafficBytes and converts the result to whole
 * kilobytes. It then sends that figure to SaveVideoFlow.aspx with the session, the project id and
 * the device EQID. The request is started without waiting for its result.
 */
package com.talvomex.www.hd.Activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.util.Log;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

class TrafficUploadTask implements Runnable {

	final PlayBackActivity activity;

	TrafficUploadTask(PlayBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	String trafficString = null;
		Long trafficTotal = null;
		PackageManager pm = activity.getPackageManager();
		Log.i("liuliang", "liuliang" + activity.trafficBytes);
		ApplicationInfo ai;
		try {
			// The uid is looked up by package name because TrafficStats counts bytes per uid.
			ai = pm.getApplicationInfo("com.talvomex.www.hd",
					PackageManager.GET_ACTIVITIES);
			// bytes sent and received by this app since the recorded baseline
			trafficTotal = TrafficStats.getUidRxBytes(ai.uid)
					+ TrafficStats.getUidTxBytes(ai.uid)-activity.trafficBytes;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Integer division truncates, so 5000 bytes becomes 4.
		trafficTotal = trafficTotal / 1024;
		trafficString = trafficTotal + "";
		// This parameter string has no leading '?', unlike the bid requests.
		String params = "SessionID=" + AppUtils.getSessionId(activity)
				+ "&ProjectID=" + activity.camPrefs.getString("id", "")
				+ "&EQID=" + activity.camPrefs.getString("EQID", "")
				+ "&UseFlow=" + trafficString;

		HttpTask httpTask = new HttpTask();
		httpTask.bind(activity, params,
				"SaveVideoFlow.aspx");
		httpTask.execute("");
	}
}
