package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

class LogoutListener implements View.OnClickListener {
	
	final AlertDialog dialog;
	final MainActivity activity;
	
	LogoutListener(MainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		//\u7ee7\u7eed\u9000\u51fa
		HttpTask httpTask = new HttpTask();
		String p = "SessionID=" + AppUtils.getSessionId(activity);
		httpTask.bind(
				activity,
				p,
				"LogoutUser.aspx");
		httpTask.execute();
		
		//\u6e05\u9664\u7528\u6237\u4fe1\u606f
		SharedPreferences.Editor editor = activity.userPrefs.edit();
		editor.clear();
		editor.commit();
		
		Intent intent = new Intent(activity, Login.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
