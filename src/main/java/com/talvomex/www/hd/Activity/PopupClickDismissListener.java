/*
 * Click listener that only closes the given popup window on the PrivateCustom screen, ignoring the
 * clicked view.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupClickDismissListener implements View.OnClickListener {

    final PrivateCustom privateCustom;
    final PopupWindow window;

    PopupClickDismissListener(PrivateCustom aPrivateCustom, PopupWindow aWindow) {
        privateCustom = aPrivateCustom;
        window = aWindow;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
