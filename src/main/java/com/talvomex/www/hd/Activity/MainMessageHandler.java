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
				tmpEditor.putString("count", activity.regionInfo.getString("Content"));
				tmpEditor.commit();
				
				activity.bottomPanel.setCount(activity.regionInfo.getString("Content"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (msg.what == 2) {
			// \u4e0d\u5904\u7406
		} else if (msg.what == 12) {
			Bundle locationDatas = msg.getData();
			try {
				activity.pendingTag = activity.getPackageManager().getPackageInfo("com.talvomex.www.hd", 0).versionName;
				
				if (!locationDatas.getString("Version").equals(activity.pendingTag)) {
					activity.loadingDialog = new ProgressDialog(activity);
					
					activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					activity.loadingDialog.setIndeterminate(false);
					
					activity.showUpdateDialog(activity, activity.userInfo.getString("Version"), activity.userInfo.getString("LinkUrl"), activity.userInfo.getString("Memo"));
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (msg.what == 4) {
			Bundle locationDatas = msg.getData();
			locationDatas.getString("data");
			
			try {
				JSONArray dataArray = new JSONArray(locationDatas.getString("data"));
				activity.showRegionPopup(dataArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
