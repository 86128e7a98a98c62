/*
 * Handles a tap on a camera tile's button. It saves the project id and the EQID of the
 * ContactManager contact at the same position into ChooseCam's preferences. It then starts the
 * big-window action with that contact as a serializable extra.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvomex.www.hd.manager.ContactManager;

 class CamDetailClickListener implements View.OnClickListener {
	final CamAdapter adapter;
	final int position;
	
	
	CamDetailClickListener(CamAdapter adapter,final int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	 @Override
	 public void onClick(View v) {
			adapter.chooseCam.prefsEditor = adapter.chooseCam.prefs.edit();
			adapter.chooseCam.prefsEditor.putString("id",
					adapter.chooseCam.extras.getString("id"));
			adapter.chooseCam.prefsEditor.putString("EQID",
					ContactManager.getInstance().getContact(position).contactId);

			// commit writes synchronously, so id and EQID are stored before the next screen
			// starts.
			adapter.chooseCam.prefsEditor.commit();
			// 放大图片预览
			 Bundle b=new Bundle();
			 b.putSerializable("contact", ContactManager.getInstance().getContact(position));
			Intent i=new Intent();
			i.setAction("android.talvomex.hd.tobigwindow");
			i.putExtras(b);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(i);
		}
	 
}
