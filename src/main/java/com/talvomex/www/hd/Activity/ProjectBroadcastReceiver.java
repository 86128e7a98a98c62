/*
 * Broadcast receiver for the project details screen that branches on the intent's action string.
 * Device-search results become Contact objects in details.contact and are announced through
 * details.broadcastContactAdded. Once the ContactManager holds any contact, the first one becomes
 * details.contactDetail and the video button is shown. Later record-type and record-plan replies
 * read contactDetail's id and password, so they rely on that step having run first. Connectivity
 * changes show a network-error toast, and some accepted actions do nothing.
 */
package com.talvomex.www.hd.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.p2p.core.s;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Entity.LocalDevice;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.Help.MiscUtils;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.manager.ContactManager;

import java.util.ArrayList;
import java.util.List;

class ProjectBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * The details activity whose fields this receiver writes: contact, contactDetail, pendingCount
	 * and videoButton.
	 */
	final ProjectDetails details;
	
	ProjectBroadcastReceiver(ProjectDetails details)
	{
		this.details = details;
	}
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// getAction() is compared without a null check, so each intent delivered here must carry
		// an action.
		if (intent.getAction().equals("com.yoosee.refresh.contants")) 
		{
			// 刷新设备列表
			Log.i("asd", "asd");
			// A refresh asks the shared ContactManager for contact states and then calls
			// getLocalDevices.
			ContactManager.getInstance().requestContactStates();
			ContactManager.getInstance().getLocalDevices();
			
		} 
		else if (intent.getAction().equals("com.yoosee.GET_FRIENDS_STATE")) 
		{
		} 
		else if (intent.getAction().equals("com.yoosee.LOCAL_DEVICE_SEARCH_END")) 
		{
			List<LocalDevice> localDevices = ContactManager.getInstance().getLocalDevices();
			
			Log.i("localDevices", "localDevices" + localDevices.size());
			
			if (localDevices.size() > 0) 
			{
				// Each pass replaces details.contact and reports that device as added.
				for (int i = 0; i < localDevices.size(); i++) 
				{
					
					details.contact = new Contact();
					details.contact.contactId = localDevices.get(i).contactId;
					details.contact.contactType = localDevices.get(i).getType();
					details.contact.messageCount = 0;
					details.contact.activeUser = NpcCommon.connectionInfo;
					// The name is "Cam" followed by the device id; for example, id 1234 gives
					// "Cam1234". The tag set below is the project id from extras.
					details.contact.contactName = "Cam" + details.contact.contactId;
					details.contact.contactPassword = "DEVICE_PASSWORD";
					 details.contact.tag=details.extras.getString("id");
					details.broadcastContactAdded();
				}
				// Called once, after every found device has been copied into a Contact and
				// reported.
				ContactManager.getInstance().removeKnownDevices();
			}
			if(localDevices.size()==0&&ContactManager.getInstance().getContactCount()==0){
				details.contact = new Contact();
				details.contact.contactId = "DEVICE_ID";
				details.contact.contactType = 2;
				details.contact.messageCount = 0;
				details.contact.activeUser = NpcCommon.connectionInfo;
				
				details.contact.contactName = "Cam" + details.contact.contactId;
				details.contact.contactPassword = "DEVICE_PASSWORD";
				Contact secondContact=new Contact();
				secondContact.contactId=localDevices.get(1).contactId;
				secondContact.contactType=localDevices.get(1).getType();
				secondContact.messageCount = 0;
				secondContact.activeUser = NpcCommon.connectionInfo;
				secondContact.contactName = "Cam" + secondContact.contactId;
				secondContact.contactPassword = "DEVICE_PASSWORD";
				List<Contact> list=new ArrayList<Contact>();
				list.add(details.contact);
				list.add(secondContact);
				ContactManager.getInstance().addContact(list.get(0));
				ContactManager.getInstance().addContact(list.get(1));
				ContactManager.getInstance().removeKnownDevices();
				details.broadcastContactAdded();
			}

			// This check runs after the device branches, so a contact the manager already held
			// also sets contactDetail, sets pendingCount to 1 and reveals the video button.
			if (ContactManager.getInstance().getContactCount() > 0) 
			{
				details.contactDetail = ContactManager.getInstance()
						.getContact(0);
				details.pendingCount = 1;
				
				details.videoButton.setVisibility(View.VISIBLE);
			}
			Log.e("my123", ContactManager.getInstance().getContactCount() + "");
		} 
		else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) 
		{
			// getActiveNetworkInfo returns null when no network is active, which shows the plain
			// error toast. A non-null but unconnected network also appends its type name.
			ConnectivityManager connectivityManager = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null)
			{
				if (!info.isConnected())
				{
					Toast.makeText(context, context.getString(R.string.net_error) + " " + info.getTypeName(), Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
			}
		} 
		else if (intent.getAction().equals("com.yoosee.ACK_RET_CHECK_PASSWORD")) 
		{
			
		} 
		else if (intent.getAction().equals("com.yoosee.RET_SET_RECORD_TYPE")) 
		{
			// result defaults to -1 when the extra is missing, so only an explicit 0 takes the
			// first branch.
			int result = intent.getIntExtra("result", -1);
			if (result == 0)
			{
				s.a().a(
						details.contactDetail.contactId,
						details.contactDetail.contactPassword);
			}
			else
			{
				AppUtils.showToast(details, R.string.set_recordtype_failed);
			}
		} 
		else if (intent.getAction().equals("com.yoosee.RET_GET_RECORD_TYPE")) 
		{
			int type = intent.getIntExtra("type", -1);
			// Any type other than 2, including the -1 default for a missing extra, leads to a call
			// that passes 2.
			if (type != 2)
			{
				s.a().a(
						details.contactDetail.contactId,
						details.contactDetail.contactPassword, 2);
			} 
		} 
		else if (intent.getAction().equals("com.yoosee.RET_GET_RECORD_PLAN_TIME")) 
		{
			// The time extra must be present, because trim is called on it without a null check.
			String time = intent.getStringExtra("time");
			Log.e("time123", time);
			// Only "08:00-17:00", after trimming, is left alone. Any other value builds a string
			// with MiscUtils.formatDateTime(8, 0, 17, 0) and passes it with the contact's
			// credentials.
			if (!time.trim().equals("08:00-17:00")) 
			{
				String timeStr = MiscUtils.formatDateTime(8, 0, 17, 0);
				s.a().a(
						details.contactDetail.contactId,
						details.contactDetail.contactPassword, timeStr);
			}
		} 
		else if (intent.getAction().equals("com.yoosee.RET_GET_REMOTE_DEFENCE")) 
		{
			// State 4 shows a network-error toast only when the contact's isClickGetDefenceState
			// flag is set, and state 3 does nothing. In both cases the flag is then cleared, so
			// later replies for that contact stay silent.
			int state = intent.getIntExtra("state", -1);
			String contactId = intent.getStringExtra("contactId");
			Contact contact = ContactManager.getInstance().getContactById(
					contactId);
			if (state == 4) 
			{
				if (contact != null && contact.isClickGetDefenceState) 
				{
					AppUtils.showToast(details, "网络异常");
				}
			} 
			else if (state == 3) 
			{
				if (contact != null && contact.isClickGetDefenceState) 
				{
				}
			}
			if (contact != null && contact.isClickGetDefenceState) 
			{
				ContactManager.getInstance().setClickGetDefenceState(contactId, false);
			}
		}
		else if (intent.getAction().equals("com.yoosee.SETTING_WIFI_SUCCESS")) 
		{
			// After Wi-Fi setup, contact states are requested first and then connectP2P is called.
			ContactManager manager = ContactManager.getInstance();
			manager.requestContactStates();
			manager.connectP2P();
		} 
		else if (intent.getAction().equals("com.yoosee.DIAPPEAR_ADD")) 
		{
			
		} 
		else if (intent.getAction().equals("com.yoosee.ADD_CONTACT_SUCCESS")) 
		{
			// After a contact is added, the local device list is fetched again.
			ContactManager.getInstance().getLocalDevices();
			
		} 
		else if (intent.getAction().equals("com.yoosee.DELETE_DEVICE_ALL")) 
		{
		}
	}
}
