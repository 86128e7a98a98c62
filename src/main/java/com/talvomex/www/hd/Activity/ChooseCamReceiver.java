/*
 * Dispatches on the broadcast action and works on ChooseCam's fields. When a local device search
 * ends, it adds a contact for each server camera that ContactManager lacks. It then narrows the
 * camera list to cameras that have a contact and marks ChooseCam ready. Other actions refresh
 * local devices, toast lost connectivity, or pass recording type and plan time for the current
 * contact to the core library. Some clear a contact's defence-click flag or reconnect after Wi-Fi
 * setup, and several do nothing.
 */
package com.talvomex.www.hd.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.talvomex.www.hd.Entity.Cam;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.Help.MiscUtils;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.manager.ContactManager;

import java.util.ArrayList;

/**
 * ChooseCam相关广播
 */
class ChooseCamReceiver extends BroadcastReceiver {
	final ChooseCam chooseCam;

	ChooseCamReceiver(ChooseCam chooseCam) {
		this.chooseCam = chooseCam;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.yoosee.refresh.contants")) {
			ContactManager.getInstance().getLocalDevices();
		} else if (intent.getAction().equals("com.yoosee.GET_FRIENDS_STATE")) {
			// 好友状态

		} else if (intent.getAction().equals("com.yoosee.P2P_REJECT")) {
			// 通话被拒绝
			Log.i("P2P_REJECT", "P2P_REJECT");

		} else if (intent.getAction()
				.equals("com.yoosee.LOCAL_DEVICE_SEARCH_END")) {
			ContactManager.getInstance().getLocalDevices();
			new ContactManager(chooseCam.extras.getString("id"));
			// -1: 当前摄像机在本地设备中未找到
			int x = -1;
			for (int i = 0; i < chooseCam.cams.size(); i++) {
				for (int j = 0; j < ContactManager.getInstance()
						.getContactCount(); j++) {
					Log.i("cams", "cams" + chooseCam.cams.get(i).getEQID()
							+ " "
							+ ContactManager.getInstance().getContact(j).contactId);
					if (chooseCam.cams.get(i).getEQID()
							.equals(ContactManager.getInstance().getContact(j).contactId)) {
						x = i;
					}
				}
				// A match resets x so the next camera starts unmatched. Example: with cams A and B
				// and only A known, A sets x to 0 and it resets to -1. B leaves x at -1, which is
				// not 1, so B is added.
				if (x == i) {
					x = -1;

				} else {

					// A missing camera becomes a type-2 contact named Cam plus its EQID, tagged
					// with the project id and given the memo as area. Type 2 takes the local call
					// path in CamItemClickListener. Known devices are removed and refresh
					// broadcasts are sent once for each camera added.
					Contact cam = new Contact();
					chooseCam.selectedContact = cam;
					cam.contactId = chooseCam.cams.get(i).getEQID();
					cam.contactType = 2;
					cam.messageCount = 0;
					cam.activeUser = NpcCommon.connectionInfo;
					cam.contactName = "Cam" + cam.contactId;
					cam.contactPassword = "123";
					cam.tag = chooseCam.extras.getString("id");
					cam.area = chooseCam.cams.get(i).getMemo();
					ContactManager.getInstance().addContact(cam);
					ContactManager.getInstance().removeKnownDevices();
					chooseCam.sendRefreshBroadcasts();
				}
			}
			// With no contacts at all, state stays unchanged and grid taps keep showing the wait
			// toast.
			if (ContactManager.getInstance().getContactCount() > 0) {
				chooseCam.contact = ContactManager.getInstance().getContact(0);
				chooseCam.state = 1;
				// cams is copied first because it is cleared and refilled in place, and the
				// adapter shows this same list.
				ArrayList<Cam> allCams = new ArrayList<Cam>();
				allCams.addAll(chooseCam.cams);
				//去除掉 不属于本项目的摄像机
				chooseCam.cams.clear();
				// The refilled list follows ContactManager's order rather than the server's.
				// Contacts with no matching camera add nothing, and two contacts with the same id
				// would list that camera twice.
				for (int i = 0; i < ContactManager.getInstance()
						.getContactCount(); i++) {
					Contact cc = ContactManager.getInstance().getContact(i);
					for(int m=0;m<allCams.size();m++)
					{
						if(allCams.get(m).getEQID().equals(cc.contactId))
						{
							chooseCam.cams.add(allCams.get(m));
						}
					}
			
				}
				chooseCam.deviceLoader.notifyDataSetChanged();
			}

		} else if (intent
				.getAction()
				.equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager connectivityManager = (ConnectivityManager) chooseCam
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			// No active network and an active but disconnected one both toast. Only the latter
			// appends the network type name.
			if (activeNetInfo != null) {
				if (!activeNetInfo.isConnected()) {
					Toast.makeText(context,
							context.getString(R.string.well_network_disconnected)
									+ " " + activeNetInfo.getTypeName(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(context, R.string.well_network_disconnected,
						Toast.LENGTH_SHORT).show();
			}

		} else if (intent.getAction().equals(
				"com.yoosee.ACK_RET_CHECK_PASSWORD")) {
		} else if (intent.getAction().equals("com.yoosee.RET_SET_RECORD_TYPE")) {
			// Result 0 passes the current contact's id and password to the core library. Any other
			// value, including -1 when the extra is missing, shows set_error.
			int state = intent.getIntExtra("result", -1);

			if (state == 0) {
				com.p2p.core.s.a().a(chooseCam.contact.contactId,
						chooseCam.contact.contactPassword);
			} else {
				AppUtils.showToast(chooseCam, R.string.set_error);
			}

		} else if (intent.getAction()
				.equals("com.yoosee.RET_GET_RECORD_TYPE")) {
			int type = intent.getIntExtra("type", -1);
			// Any type other than 2, including -1 when the extra is missing, calls the core
			// library with the current contact's id, password and 2.
			if (type != 2) {
				com.p2p.core.s.a().a(
						chooseCam.contact.contactId,
						chooseCam.contact.contactPassword, 2);
			}

		} else if (intent.getAction()
				.equals("com.yoosee.RET_GET_RECORD_PLAN_TIME")) {
			String state = intent.getStringExtra("time");
			// Any plan time other than 08:00-18:00 is replaced by the string formatDateTime(8, 0,
			// 18, 0) builds, passed with the contact's credentials.
			if (!state.trim().equals("08:00-18:00")) {
				String str = MiscUtils.formatDateTime(8, 0, 18, 0);
				com.p2p.core.s.a().a(
						chooseCam.contact.contactId,
						chooseCam.contact.contactPassword, str);
			}

		} else if (intent.getAction()
				.equals("com.yoosee.RET_GET_REMOTE_DEFENCE")) {
			int state = intent.getIntExtra("state", -1);
			String contactId = intent.getStringExtra("contactId");

			Contact contact = ContactManager.getInstance().getContactById(
					contactId);

			// State 4 toasts a network error only when the contact's isClickGetDefenceState flag
			// is set. The flag is then cleared, so later replies for that contact stay silent.
			if (state == 4) {
				if (contact != null && contact.isClickGetDefenceState) {
					AppUtils.showToast(chooseCam, "网络异常");
				}
			} else if (state == 3) {
				if (contact != null && contact.isClickGetDefenceState) {
				}
			}
			if (contact != null) {
				if (contact.isClickGetDefenceState) {
					ContactManager.getInstance().setClickGetDefenceState(
							contactId, false);
				}
			}

		} else if (intent
				.getAction().equals("com.yoosee.SETTING_WIFI_SUCCESS")) {
			// After Wi-Fi setup succeeds, contact states are requested and P2P is connected again,
			// as on first load.
			ContactManager.getInstance().requestContactStates();
			ContactManager.getInstance().connectP2P();
		} else if (intent.getAction().equals("com.yoosee.DIAPPEAR_ADD")) {

		} else if (intent.getAction().equals("com.yoosee.ADD_CONTACT_SUCCESS")) {
			ContactManager.getInstance().getLocalDevices();
		} else if (intent.getAction().equals("com.yoosee.DELETE_DEVICE_ALL")) {
			
		}

	}
}
