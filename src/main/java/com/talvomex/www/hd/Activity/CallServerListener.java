package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallServerListener implements View.OnClickListener {
	
	final MainActivity activity;
	final AlertDialog dialog;
	
	CallServerListener(MainActivity owner, AlertDialog dialog) {
		activity = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent scanIntent;
		if (activity.userPrefs.getString("ServerPhone", "").equals("")) {
			scanIntent = new Intent(
					Intent.ACTION_CALL,
					Uri.parse("tel:4000000000"));
		} else {
			scanIntent = new Intent(
					Intent.ACTION_CALL,
					Uri.parse("tel:" + activity.userPrefs.getString("ServerPhone", "")));
		}
		activity.startActivity(scanIntent);
	}
}
