/*
 * Timer tick that posts countdownSeconds as the message's what value and then decrements it. The
 * phone screen's handler reads that value as the seconds left, and 0 as the end.
 */
package com.talvomex.www.hd.Activity;

import java.util.TimerTask;

class PhoneCountdownTask extends TimerTask {

	final RegisterPhone activity;

	PhoneCountdownTask(RegisterPhone activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(activity.countdownSeconds--);
	}
}
