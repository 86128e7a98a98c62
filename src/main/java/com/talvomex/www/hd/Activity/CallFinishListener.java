/*
 * Adapts RingingCallback to CallActivity, so the activity's call is ended each time onRinging
 * fires.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.manager.RingingCallback;

class CallFinishListener implements RingingCallback {

    final CallActivity activity;

    CallFinishListener(final CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRinging() {
        activity.endCall();
    }
}
