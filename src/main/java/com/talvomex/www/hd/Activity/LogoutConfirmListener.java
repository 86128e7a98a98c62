/*
 * Confirms logout. It dismisses the dialog and fires a LogoutUser.aspx request with the current
 * session id without waiting for it. It then clears all of Set's prefs and returns to MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and a "tuichu" extra.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

class LogoutConfirmListener implements android.view.View.OnClickListener {

	final Set activity;
	final AlertDialog dialog;

	LogoutConfirmListener(Set activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// 请求接口，通知服务端
		HttpTask http = new HttpTask();
		String params = "SessionID=" + AppUtils.getSessionId(activity);
		http.bind(activity, params, "LogoutUser.aspx");
		// execute() is not followed by get(), so the click returns at once and the request's
		// result is never checked.
		http.execute();
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.clear();
		editor.commit();
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP finishes any activities above an existing MainActivity in the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tuichu", "tuichu");
		activity.startActivity(intent);
	}
}
