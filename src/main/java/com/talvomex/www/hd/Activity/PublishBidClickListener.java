/*
 * Confirm button of the publish-bid dialog. The publishing itself is Parity.publishTask, so the
 * listener holds only the dialog and its owning Parity.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class PublishBidClickListener implements View.OnClickListener {

	final Parity parity;
	final AlertDialog dialog;

	PublishBidClickListener(Parity parity, AlertDialog dialog) {
		this.parity = parity;
		this.dialog = dialog;
	}

	/**
	 * Closes the dialog, then runs parity.publishTask on a new thread on each click.
	 */
	public void onClick(View v) {
		dialog.dismiss();// 消除对话框
		new Thread(parity.publishTask).start(); // 开启线程
	}
}
