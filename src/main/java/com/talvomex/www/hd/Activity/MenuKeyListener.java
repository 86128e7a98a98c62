package com.talvomex.www.hd.Activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MenuKeyListener implements DialogInterface.OnKeyListener {
	
	final MainActivity activity;
	
	MenuKeyListener(MainActivity owner) {
		activity = owner;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		//\u5c4f\u853d\u641c\u7d22\u952e
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return false;
	}
}
