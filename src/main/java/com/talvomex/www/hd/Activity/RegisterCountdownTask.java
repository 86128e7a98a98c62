/*
 * Timer tick that posts countdownSeconds as the message's what value and then decrements it. The
 * register screen's handler reads that value as the seconds left, and 0 as the end.
 */
package com.talvomex.www.hd.Activity;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {

	final Register activity;

	RegisterCountdownTask(Register activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(activity.countdownSeconds--);
	}
}
