/*
 * Click listener whose only effect is to dismiss the AlertDialog it was built with, leaving the
 * Set screen as it was.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener2 implements android.view.View.OnClickListener {
	
	final Set activity;
	final AlertDialog dialog;

	DialogDismissListener2(Set activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
