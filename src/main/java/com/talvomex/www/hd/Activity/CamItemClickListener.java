/*
 * Reacts to a tap on a camera in ChooseCam's grid, but only once state is 1. It makes the contact
 * at that position ChooseCam.contact, saves the project id and its EQID to preferences, and passes
 * the contact's id and password to the core library. It then opens CallActivity with extras that
 * depend on the contact type. Before state reaches 1 it only shows a please-wait toast.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.manager.ContactManager;

class CamItemClickListener implements AdapterView.OnItemClickListener {
	final CamListHandler handler;
	
	CamItemClickListener(CamListHandler handler){
		this.handler=handler;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ChooseCamReceiver sets state to 1 after the local device search ends with at least one
		// contact.
		if (handler.chooseCam.state == 1) {
			handler.chooseCam.contact = ContactManager.getInstance().getContact(position);
			handler.chooseCam.prefsEditor = handler.chooseCam.prefs
					.edit();
			handler.chooseCam.prefsEditor.putString("id",
					handler.chooseCam.extras.getString("id"));
			handler.chooseCam.prefsEditor.putString("EQID",
					handler.chooseCam.contact.contactId);

			handler.chooseCam.prefsEditor.commit();
			
			com.p2p.core.s.a().a(handler.chooseCam.contact.contactId,
					handler.chooseCam.contact.contactPassword);
			
			switch (handler.chooseCam.contact.contactType) {
			// Types 2, 7 and 5 send the name, password, contact type and type 1. Type 3 sends only
			// the call id and type 0. Any other type opens nothing.
			case 2:
			case 7:
			case 5:
				Intent localCallIntent = new Intent();
				localCallIntent.setClass(handler.chooseCam, CallActivity.class);
				localCallIntent.putExtra("callId",
						handler.chooseCam.contact.contactId);
				localCallIntent.putExtra("contactName",
						handler.chooseCam.contact.contactName);
				localCallIntent.putExtra("password",
						handler.chooseCam.contact.contactPassword);
				localCallIntent.putExtra("isOutCall", true);
				localCallIntent.putExtra("type", 1);
				localCallIntent.putExtra("contactType",
						handler.chooseCam.contact.contactType);
				handler.chooseCam.startActivity(localCallIntent);
				break;
			case 3:
				Intent remoteCallIntent = new Intent();
				remoteCallIntent.setClass(handler.chooseCam, CallActivity.class);
				remoteCallIntent.putExtra("callId",
						handler.chooseCam.contact.contactId);
				remoteCallIntent.putExtra("isOutCall", true);
				remoteCallIntent.putExtra("type", 0);
				handler.chooseCam.startActivity(remoteCallIntent);
				break;

			}

		} else {
			AppUtils.showToast(handler.chooseCam, "正在初始化请稍候");
		}

	
	}

}
