/*
 * Reacts to call-state broadcasts for CallActivity. The ready action opens either the video screen
 * or the monitor screen, depending on callType, and then finishes the call screen. A reject shows
 * the reason from the broadcast and ends the call. Turning the screen off also ends the call. The
 * accept action only calls s.a().c().
 */
package com.talvomex.www.hd.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.p2p.core.s;
import com.talvomex.www.hd.Help.AppUtils;

class CallStateReceiver extends BroadcastReceiver {

    final CallActivity activity;

    CallStateReceiver(final CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ((intent.getAction().equals("com.yoosee.P2P_ACCEPT"))) {
            s.a().c();
        } else if ((intent.getAction().equals("com.yoosee.P2P_READY"))) {
            Intent intent1 = new Intent();

            Log.i("type", "type" + activity.callType);
            // A callType of 0 opens VideoActivity with only the type extra. A callType of 1 opens
            // MonitorActivity with the contact type, id, password and door flag. Any other value
            // sets no target class.
            if (activity.callType == 0) {
                intent1.setClass(activity.context, com.talvomex.www.hd.Activity.VideoActivity.class);
            } else if (activity.callType == 1) {
                intent1.setClass(activity.context, com.talvomex.www.hd.Activity.MonitorActivity.class);
                intent1.putExtra("contactType", activity.contactType);
                intent1.putExtra("callId", activity.callId);
                intent1.putExtra("password", activity.password);
                // The receiving activity must read this flag under exactly this key spelling.
                intent1.putExtra("isSurpportOpenDoor", activity.isSupportOpenDoor);
            }
            intent1.putExtra("type", activity.callType);
            // This flag lets startActivity work even when activity.context is not an Activity
            // context.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.context.startActivity(intent1);
            // The call screen is closed after the handoff, so only the new screen remains.
            activity.finish();
        } else if ((intent.getAction().equals("com.yoosee.P2P_REJECT"))) {
            // The reject reason arrives in the "msg" extra and is shown as a toast before the call
            // ends.
            String reason = intent.getStringExtra("msg");
            AppUtils.showToast(activity.context, reason);
            activity.endCall();

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            activity.endCall();
        }
    }
}
