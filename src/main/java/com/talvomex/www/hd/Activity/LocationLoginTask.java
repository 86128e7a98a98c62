/*
 * Logs the user in with the phone number, the DES-encrypted password, the device id and the last
 * known position. When ResultCode is "1", it saves the first Content user's limits, session id,
 * name, avatar URL and role to userPrefs. It then posts message 85 so the Register handler can
 * navigate on the UI thread. The run blocks on the HTTP result, so it belongs on a worker thread.
 * It writes the activity's longitude and latitude fields, which other code on the activity can
 * read.
 */
package com.talvomex.www.hd.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class LocationLoginTask implements Runnable {

	final Register activity;

	LocationLoginTask(Register activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask http = new HttpTask();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Sent to the server as the No parameter.
		String imei = tm.getDeviceId();
		Log.i("mLocationClient", "mLocationClient" + activity.locationClient.getLastKnownLocation());
		// A missing fix, or a coordinate equal to Double.MIN_VALUE, is sent as "0". Each axis is
		// checked on its own, so with no fix at all GPSLoc becomes "0,0".
		if (activity.locationClient.getLastKnownLocation() == null || activity.locationClient.getLastKnownLocation().getLongitude() == Double.MIN_VALUE) {
			activity.longitude = "0";
		} else {
			activity.longitude = String.valueOf(activity.locationClient.getLastKnownLocation().getLongitude());
		}
		if (activity.locationClient.getLastKnownLocation() == null || activity.locationClient.getLastKnownLocation().getLatitude() == Double.MIN_VALUE) {
			activity.latitude = "0";
		} else {
			activity.latitude = String.valueOf(activity.locationClient.getLastKnownLocation().getLatitude());
		}
		try {
			String params = "?LoginID=" + activity.phoneField.getText().toString() + "&Password=" + AppUtils.encryptDes(activity.passwordField.getText().toString(), "YOUR_KEY")
					+ "&No=" + imei + "&GPSLoc=" + activity.longitude + "," + activity.latitude;
			http.bind(activity, params, "LoginUser.aspx");
			String json = http.execute("").get();
			if (json != null) {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.getString("ResultCode").equals("1")) {
					// 首先将数据保存至配置文件中
					SharedPreferences.Editor editor = activity.userPrefs.edit();
					// Only the first element of the Content array is read as the logged-in user.
					JSONObject user = (JSONObject) jsonObject.getJSONArray("Content").get(0);
					editor.putInt("ProjectLimit", user.getInt("ProjectLimit"));
					editor.putInt("ProjectCount", user.getInt("ProjectCount"));
					editor.putString("user_phone", activity.phoneField.getText().toString());
					editor.putString("session_id", user.getString("SessionID"));
					editor.putString("nick_name", user.getString("CName"));
					// HeadImg is stored as a full URL by prefixing the service base URL to the
					// returned path.
					editor.putString("HeadImg", AppUtils.getServiceUrl() + user.getString("HeadImg"));
					editor.putString("Role", user.getString("Role"));
					// commit writes synchronously before message 85 is sent, so the handler's Role
					// lookup already sees the new value.
					editor.commit();
					// Only the success path posts a message. A non-"1" result or an exception is
					// printed, and the handler receives nothing.
					Message message = new Message();
					message.what = 85;
					activity.handler.sendMessage(message);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
	}
}
