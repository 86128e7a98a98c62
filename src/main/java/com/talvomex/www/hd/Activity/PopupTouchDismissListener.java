/*
 * Closes a PrivateCustom popup when a touch falls outside its window.
 */
package com.talvomex.www.hd.Activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupTouchDismissListener implements View.OnTouchListener {

    final PrivateCustom privateCustom;
    final PopupWindow window;

    PopupTouchDismissListener(PrivateCustom aPrivateCustom, PopupWindow aWindow) {
        privateCustom = aPrivateCustom;
        window = aWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_OUTSIDE is consumed. Returning false for every other action leaves it to the
        // popup's own handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss();
            return true;
        }
        return false;
    }
}
