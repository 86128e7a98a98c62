/*
 * Touch handler that closes its popup when a touch lands outside it and returns true to consume
 * that event. Other touches return false and pass on.
 */
package com.talvomex.www.hd.Activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupTouchDismisser implements View.OnTouchListener {

	final Parity parity;
	final PopupWindow popup;

	PopupTouchDismisser(Parity parity, PopupWindow popup) {
		this.parity = parity;
		this.popup = popup;
	}

	public boolean onTouch(View v, MotionEvent event) {
		boolean ret = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			ret = true;
		}
		return ret;
	}
}
