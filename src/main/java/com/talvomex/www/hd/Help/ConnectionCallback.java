/*
 * Turns the camera SDK's call and playback events into application-wide broadcasts. Each
 * P2PListener method builds an Intent with a fixed action and puts the event's values in extras.
 * It hands the Intent to send, which posts it through the MyApp instance so that screens with
 * matching receivers react. No state is kept between events.
 */
package com.talvomex.www.hd.Help;

import android.content.Intent;

import com.p2p.core.P2PListener;
import com.talvomex.www.hd.MyApp;

/**
 * 把摄像头 SDK 的通话与回放事件转成各界面等待的广播。
 */
public class ConnectionCallback implements P2PListener {

	/**
	 * Goes through MyApp.instance, so that field must be set before the SDK calls any listener
	 * method.
	 */
	private static void send(Intent intent) {
		MyApp.instance.sendBroadcast(intent);
	}

	@Override
	public void onAccept() {
		send(new Intent("com.yoosee.P2P_ACCEPT"));
	}

	@Override
	public void onReady() {
		send(new Intent("com.yoosee.P2P_READY"));
	}

	@Override
	public void onReject(String reason) {
		send(new Intent("com.yoosee.P2P_REJECT").putExtra("msg", reason));
	}

	@Override
	public void onImageTransfer(int state) {
		send(new Intent("com.yoosee.P2P_CHANGE_IMAGE_TRANSFER").putExtra("state", state));
	}

	@Override
	public void onPlaybackSeek(int maxSeconds, int currentSeconds) {
		// Receivers read the total under "max" and the position under "current".
		send(new Intent("com.yoosee.PLAYBACK_CHANGE_SEEK").putExtra("max", maxSeconds).putExtra("current", currentSeconds));
	}

	@Override
	public void onPlaybackState(int state) {
		send(new Intent("com.yoosee.PLAYBACK_CHANGE_STATE").putExtra("state", state));
	}
}
