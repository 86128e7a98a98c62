package com.talvomex.www.hd.manager;

import android.telephony.PhoneStateListener;
import android.util.Log;

class CallStateListener extends PhoneStateListener {
    final PhoneCallMonitor monitor;

    CallStateListener(final PhoneCallMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Cases 0, 1 and 2 are the TelephonyManager states idle, ringing and off-hook, as the log
        // tags show. Only ringing reaches the callback, and only if one is set at that moment. The
        // other states are just logged.
        switch (state) {
            case 0:
                Log.e("my", "CALL_STATE_IDLE");
                break;
            case 1:
                Log.e("my", "CALL_STATE_RINGING");
                if (this.monitor.callback != null) {
                    this.monitor.callback.onRinging();
                }
                break;
            case 2:
                Log.e("my", "CALL_STATE_OFFHOOK");
                break;
            default:
        }

    }
}
