/*
 * Broadcast receiver for the video screen. A P2P reject action or the screen turning off hangs up
 * the call. The image-transfer change action hides networkTipView for state 0 and shows it for
 * state 1. Any other state, including the -1 default when the extra is missing, leaves the tip
 * view unchanged.
 */
package com.talvomex.www.hd.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class VideoP2PReceiver extends BroadcastReceiver {

	final VideoActivity activity;

	VideoP2PReceiver(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.yoosee.P2P_REJECT")) {
			activity.hangUp();
		} else if (intent.getAction().equals("com.yoosee.P2P_CHANGE_IMAGE_TRANSFER")) {
			int state = intent.getIntExtra("state", -1);
			if (state==0){
				activity.networkTipView.setVisibility(View.GONE);
			} else if (state==1){
				activity.networkTipView.setVisibility(View.VISIBLE);
			}
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			activity.hangUp();
		}
	}
}
