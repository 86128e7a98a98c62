package com.talvomex.www.hd.Activity;

class ProgressCancelTask implements Runnable {
	
	final MainActivity activity;
	
	ProgressCancelTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingDialog.cancel();
		activity.installApk();
	}
}
