/*
 * Click listener that closes the given popup window on the PrivateCustomBuwei screen; it changes
 * no other state and ignores the clicked view.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.PopupWindow;

class BuweiPopupDismissListener implements View.OnClickListener {

    final PrivateCustomBuwei privateCustomBuwei;
    final PopupWindow window;

    BuweiPopupDismissListener(PrivateCustomBuwei aPrivateCustomBuwei, PopupWindow aWindow) {
        privateCustomBuwei = aPrivateCustomBuwei;
        window = aWindow;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
