/*
 * Ringing callback that ends playback in PlayBackActivity through exitPlayback each time onRinging
 * fires.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.manager.RingingCallback;

class PlayBackEndCallback implements RingingCallback {

	final PlayBackActivity activity;

	PlayBackEndCallback(PlayBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRinging() {
		activity.exitPlayback();
	}

}
