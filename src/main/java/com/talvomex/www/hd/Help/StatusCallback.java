/*
 * Turns the camera SDK's answers about device state and settings into broadcasts. Friend-state
 * results are first written into ContactManager. Every answer is then sent through MyApp.instance
 * as an Intent with its values as extras, so a screen waiting on a request picks up the reply.
 */
package com.talvomex.www.hd.Help;

import android.content.Intent;

import com.p2p.core.SettingListener;
import com.talvomex.www.hd.MyApp;
import com.talvomex.www.hd.manager.ContactManager;

/**
 * 把摄像头 SDK 对设备状态与设置请求的回答转成各界面等待的广播。
 */
public class StatusCallback implements SettingListener {

	private static void send(Intent intent) {
		MyApp.instance.sendBroadcast(intent);
	}

	@Override
	public void onFriendsState(String[] contactIds, int[] states, int[] types) {
		// The three arrays are read in parallel by index, so states and types must be at least as
		// long as contactIds.
		for (int i = 0; i < contactIds.length; i++) {
			ContactManager.getInstance().setOnLineState(contactIds[i], states[i]);
			ContactManager.getInstance().setContactType(contactIds[i], types[i]);
		}
		// Sent after the loop, so a receiver that queries ContactManager already sees the updated
		// state and type of every listed id.
		send(new Intent("com.yoosee.GET_FRIENDS_STATE").putExtra("contactIDs", contactIds));
	}

	@Override
	public void onDefence(String contactId, int state) {
		send(new Intent("com.yoosee.RET_GET_REMOTE_DEFENCE").putExtra("state", state).putExtra("contactId", contactId));
	}

	@Override
	public void onRecordType(int type) {
		send(new Intent("com.yoosee.RET_GET_RECORD_TYPE").putExtra("type", type));
	}

	@Override
	public void onSetRecordType(int result) {
		send(new Intent("com.yoosee.RET_SET_RECORD_TYPE").putExtra("result", result));
	}

	@Override
	public void onRecordPlanTime(String time) {
		send(new Intent("com.yoosee.RET_GET_RECORD_PLAN_TIME").putExtra("time", time));
	}

	@Override
	public void onPlaybackFiles(String[] fileNames) {
		// The file names travel as a String array under "recordList".
		send(new Intent("com.yoosee.RET_GET_PLAYBACK_FILES").putExtra("recordList", fileNames));
	}
}
