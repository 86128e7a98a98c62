/*
 * Confirm-button handler for a picker popup. It copies the PickerView's currently selected text
 * into the target TextView, then closes the popup.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvomex.www.hd.View.PickerView;

class PickerConfirmListener implements View.OnClickListener {

	final Parity parity;
	final TextView textView;
	final PickerView picker;
	final PopupWindow popup;

	PickerConfirmListener(Parity parity, TextView textView, PickerView picker,
			PopupWindow popup) {
		this.parity = parity;
		this.textView = textView;
		this.picker = picker;
		this.popup = popup;
	}

	public void onClick(View v) {
		textView.setText(picker.getText());
		this.popup.dismiss();
	}
}
