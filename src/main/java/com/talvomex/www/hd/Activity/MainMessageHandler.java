package com.talvomex.www.hd.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;

class MainMessageHandler extends Handler {
	
	final MainActivity activity;
	
	MainMessageHandler(MainActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// \u66f4\u65b0ui
		if (msg.what == 1) {
			try {
				SharedPreferences.Editor tmpEditor = activity.commonPrefs.edit();
				tmpEditor.putString("count", activity.unreadInfo.getString("Content"));
				tmpEditor.commit();
				
				activity.bottomPanel.setCount(activity.unreadInfo.getString("Content"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (msg.what == 2) {
			// \u4e0d\u5904\u7406
		} else if (msg.what == 12) {
			Bundle versionData = msg.getData();
			try {
				activity.versionName = activity.getPackageManager().getPackageInfo("com.talvomex.www.hd", 0).versionName;
				
				if (!versionData.getString("Version").equals(activity.versionName)) {
					activity.loadingDialog = new ProgressDialog(activity);
					
					activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					activity.loadingDialog.setIndeterminate(false);
					
					activity.showUpdateDialog(activity, activity.versionInfo.getString("Version"), activity.versionInfo.getString("LinkUrl"), activity.versionInfo.getString("Memo"));
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (msg.what == 4) {
			Bundle regionData = msg.getData();
			
			try {
				JSONArray dataArray = new JSONArray(regionData.getString("data"));
				activity.showRegionPopup(dataArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
