package com.talvomex.www.hd.Activity;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	
	final MainActivity activity;
	
	ResetFlagTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.exitPressed = false;
	}
}
