/*
 * Holds the current camera-connection state in static fields shared across the process. The static
 * setters and getter work without an instance, and creating an instance neither reads nor resets
 * that state.
 */
package com.talvomex.www.hd.Entity;

import android.content.Context;

/**
 * 摄像头连接的当前状态：正在呼叫或回放的设备、是否在播放。
 */
public class P2PConnect {
	static int current_state;
	static String current_call_id;
	static boolean playing;
	static boolean playBack;
	static int currentDeviceType;
	final Context context;

	public P2PConnect(Context context) {
		this.context = context;
	}

	public static void setCurrent_state(int state) {
		current_state = state;
	}

	public static void setCurrent_call_id(String callId) {
		current_call_id = callId;
	}

	public static void setPlaying(boolean isPlaying) {
		playing = isPlaying;
	}

	public static void setPlayBack(boolean isPlayBack) {
		playBack = isPlayBack;
	}

	public static int getCurrentDeviceType() {
		return currentDeviceType;
	}
}
