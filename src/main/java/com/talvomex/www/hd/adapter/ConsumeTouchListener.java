/*
 * Touch listener that returns true for every action (down, up and all others), so the view it is
 * set on consumes each touch and none pass on.
 */
package com.talvomex.www.hd.adapter;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final TouchListenerOwner host;

    ConsumeTouchListener(TouchListenerOwner host) {
         this.host = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return true;
        }
    }
}
