package com.talvomex.www.hd.Activity;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
	
	final MainActivity activity;
	
	TouchBlockListener(MainActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
