/*
 * Tracks whether the device is online. go marks it online and starts an OnlineStateThread with
 * this monitor, refreshState copies network connectivity into the static flag, and stop clears
 * running. getInstance returns the most recently constructed monitor.
 */
package com.talvomex.www.hd.Help;

import android.content.Context;

/**
 * 摄像头账号在线时定时刷新设备状态（OnlineStateThread）。
 */
public class OnlineMonitor {
	private static OnlineMonitor instance;
	static boolean online;
	boolean running;
	final Context context;

	public OnlineMonitor(Context context) {
		this.context = context;
		instance = this;
	}

	public static OnlineMonitor getInstance() {
		return instance;
	}

	public void go() {
		online = true;
		new OnlineStateThread(this).start();
	}

	public void stop() {
		running = false;
	}

	/**
	 * 在线状态跟随网络连接。
	 */
	void refreshState() {
		online = NpcCommon.checkNetwork(context);
	}
}
