package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class DownloadConfirmListener implements View.OnClickListener {
	
	final MainActivity activity;
	final AlertDialog dialog;
	final String url;
	
	DownloadConfirmListener(MainActivity activity, AlertDialog dialog, String url) {
		this.activity = activity;
		this.dialog = dialog;
		this.url = url;
	}
	
	@Override
	public void onClick(View b) {
		dialog.dismiss();
		
		activity.loadingDialog.setTitle("\u6b63\u5728\u4e0b\u8f7d");
		activity.loadingDialog.setMessage("\u8bf7\u7a0d\u5019...");
		
		activity.startLoading(url);
	}
	
}
