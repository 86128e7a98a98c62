package com.talvomex.www.hd.Activity;

import android.view.View;

class CallClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	CallClickListener(MainActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showCallDialog(v);
	}
}
