/*
 * Receives call-state changes registered by PhoneCallMonitor.listen and logs each one. Ringing is
 * also passed on to the monitor's callback.
 */
package com.talvomex.www.hd.manager;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener {
    /**
     * The monitor's callback field is read again on every event, so setCallback and clearCallback
     * calls made after listen still apply to later rings.
     */
    final PhoneCallMonitor monitor;

    CallStateListener(final PhoneCallMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Only ringing reaches the callback, and only if one is set at that moment. The other
        // states are just logged.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.e("my", "CALL_STATE_IDLE");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.e("my", "CALL_STATE_RINGING");
                if (this.monitor.callback != null) {
                    this.monitor.callback.onRinging();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.e("my", "CALL_STATE_OFFHOOK");
                break;
            default:
        }

    }
}
