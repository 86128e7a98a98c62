package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	
	final MainActivity activity;
	final AlertDialog dialog;
	
	DismissListener(MainActivity owner, AlertDialog dialog) {
		activity = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
