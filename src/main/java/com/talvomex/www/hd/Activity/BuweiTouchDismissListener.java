/*
 * Closes a popup on the PrivateCustomBuwei screen when a touch lands outside it.
 */
package com.talvomex.www.hd.Activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class BuweiTouchDismissListener implements View.OnTouchListener {

    final PrivateCustomBuwei privateCustomBuwei;
    final PopupWindow window;

    BuweiTouchDismissListener(PrivateCustomBuwei aPrivateCustomBuwei, PopupWindow aWindow) {
        privateCustomBuwei = aPrivateCustomBuwei;
        window = aWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes only the outside touch. Every other action returns false, so the
        // popup's normal touch handling goes on.
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss();
            return true;
        }
        return false;
    }
}
