/*
 * Handles messages from a local-network device search. Each DEVICE_FOUND message becomes a
 * LocalDevice that is added to ContactManager's static localDevices list unless already present.
 * SEARCH_END broadcasts that the search is over, so screens can then read that list.
 */
package com.talvomex.www.hd.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.Entity.LocalDevice;
import com.talvomex.www.hd.MyApp;

/**
 * 局域网搜索设备的回调：记下找到的设备（localDevices），搜索结束时通知各界面（LOCAL_DEVICE_SEARCH_END）。
 */
class DeviceSearchCallback implements Handler.Callback {
	final ContactManager manager;

	DeviceSearchCallback(ContactManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == com.p2p.a.c.DEVICE_FOUND) {
			LocalDevice device = new LocalDevice();
			device.setContactId(msg.getData().getString("contactId"));
			device.setType(msg.getData().getInt("type"));
			// Duplicates are detected through LocalDevice.equals.
			if (!ContactManager.localDevices.contains(device)) {
				ContactManager.localDevices.add(device);
			}
		} else if (msg.what == com.p2p.a.c.SEARCH_END) {
			MyApp.instance.sendBroadcast(new Intent("com.yoosee.LOCAL_DEVICE_SEARCH_END"));
		}
		// Returning true marks every message as handled by this callback.
		return true;
	}
}
