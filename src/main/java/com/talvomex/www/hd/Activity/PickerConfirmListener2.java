/*
 * Confirm button for a single picker popup on the PrivateCustom screen. It copies the picker's
 * current text into the display view before closing the popup, so the display shows the choice.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvomex.www.hd.View.PickerView;

class PickerConfirmListener2 implements View.OnClickListener {

    final PrivateCustom privateCustom;
    final TextView display;
    final PickerView picker;
    final PopupWindow popup;

    PickerConfirmListener2(PrivateCustom aPrivateCustom, TextView aDisplay, PickerView aPicker, PopupWindow aPopup) {
        privateCustom = aPrivateCustom;
        display = aDisplay;
        picker = aPicker;
        popup = aPopup;
    }

    @Override
    public void onClick(View view) {
        display.setText(picker.getText());
        popup.dismiss();
    }
}
