/*
 * Hangs up the video activity's call whenever the RingingCallback reports ringing.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.manager.RingingCallback;

class VideoActivityListener implements RingingCallback {

	final VideoActivity activity;

	VideoActivityListener(VideoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onRinging() {
		activity.hangUp();
    }
}
