/*
 * Maps message codes for the Register screen on its looper. 0 ends the code countdown, and 80
 * starts loginRunnable on a new thread. 85 opens Worker or MainActivity depending on the saved
 * Role. Any other value is shown as the seconds left.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {

	final Register activity;

	RegisterHandler(Register activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The countdown reached 0, so the button is re-enabled and the timer is cancelled, which
		// stops further ticks.
		if (msg.what == 0) {
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setText("获取验证码");
			activity.countdownTimer.cancel();
		} else if (msg.what == 80) {
			activity.progressDialog.dismiss();
			new Thread(activity.loginRunnable).start();
		} else if (msg.what == 85) {
			activity.progressDialog.dismiss();
			Intent intent;
			// Role "W" opens Worker; any other or missing role opens MainActivity. The screen is
			// finished either way.
			if (activity.userPrefs.getString("Role", "").equals("W")) {
				intent = new Intent(activity, Worker.class);
			} else {
				intent = new Intent(activity, MainActivity.class);
			}
			activity.startActivity(intent);
			activity.finish();
		} else {
			// For example, what = 42 shows 已发送（42秒） on the button.
			activity.getCodeButton.setText("已发送（" + msg.what + "秒）");
		}
	}
}
