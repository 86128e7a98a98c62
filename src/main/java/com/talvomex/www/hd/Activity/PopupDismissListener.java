/*
 * Click handler that closes the PopupWindow it was built with, whichever view was clicked.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {

	final Parity parity;
	final PopupWindow popup;

	PopupDismissListener(Parity parity, PopupWindow popup) {
		this.parity = parity;
		this.popup = popup;
	}

	public void onClick(View v) {

		this.popup.dismiss();
	}
}
