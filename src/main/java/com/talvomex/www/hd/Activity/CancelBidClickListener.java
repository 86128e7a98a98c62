/*
 * Confirm button of the cancel-bid dialog. The work itself is Parity.cancelTask, so this listener
 * only needs the dialog and its owning Parity.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelBidClickListener implements View.OnClickListener {

	final Parity parity;
	final AlertDialog dialog;

	CancelBidClickListener(Parity parity, AlertDialog dialog) {
		this.parity = parity;
		this.dialog = dialog;
	}

	/**
	 * Closes the dialog, then runs parity.cancelTask on a new thread on each click.
	 */
	public void onClick(View v) {
		dialog.dismiss();// 消除对话框
		new Thread(parity.cancelTask).start();// 开启线程
	}
}
