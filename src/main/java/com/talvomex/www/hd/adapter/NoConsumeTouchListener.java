/*
 * Touch listener that returns false for every event, so the touch is never consumed and the view's
 * normal handling goes on.
 */
package com.talvomex.www.hd.adapter;

import android.view.MotionEvent;
import android.view.View;

class NoConsumeTouchListener implements View.OnTouchListener {
    final TouchListenerOwner host;

    NoConsumeTouchListener(TouchListenerOwner host) {
         this.host = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
