/*
 * Touch interceptor for the sign-in popup of SignInCalendarAdapter that closes the popup when a
 * touch lands outside it.
 */
package com.talvomex.www.hd.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupDismissTouchListener implements View.OnTouchListener {
    final SignInCalendarAdapter adapter;
    final PopupWindow popup;

    PopupDismissTouchListener(SignInCalendarAdapter adapter, PopupWindow popup) {
         this.adapter = adapter;
         this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // A touch outside the popup closes it
        switch (event.getAction()) {
            case MotionEvent.ACTION_OUTSIDE:
                popup.dismiss();
                return true;
        }
        // Returning false for every other event lets the popup handle touches inside it as usual.
        return false;
    }
}
