/*
 * Turns the Content array in ChooseCam.json into ChooseCam.cams and, if at least one camera came
 * back, shows them in the grid. It then starts the device side in order: network check, receivers,
 * a ContactManager for the project, core library callbacks, the main service, and contact state
 * requests with P2P connection. Last come the account fetch, unless connectionInfo is "517400",
 * and the grid's item click listener.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.talvomex.www.hd.Help.ConnectionCallback;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.Help.StatusCallback;
import com.talvomex.www.hd.manager.ContactManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * 获取摄像机列表，链接网络任务
 *
 */
class CamListHandler extends Handler {
	final ChooseCam chooseCam;

	CamListHandler(ChooseCam chooseCam) {
		this.chooseCam = chooseCam;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Gson gson = new Gson();
		Type type = new CamListType().getType();
		chooseCam.cams = new ArrayList();
		 try {
		chooseCam.cams = gson.fromJson(chooseCam.json.getString("Content"), type);
		 // An empty list skips everything below, so no receivers are registered and grid taps are
		 // never wired.
		 if(chooseCam.cams.size()>0)
		 {
			 chooseCam. deviceLoader = new CamAdapter(chooseCam,chooseCam,chooseCam.cams);
			 chooseCam.gridView.setAdapter(chooseCam.deviceLoader);

			NpcCommon.checkNetwork(chooseCam);
			chooseCam.registerReceivers();
			new ContactManager(chooseCam.extras.getString("id"));
			
			com.p2p.core.s.a().a(chooseCam, new ConnectionCallback(), new StatusCallback());
			chooseCam.startMainService();
			
			ContactManager.getInstance().requestContactStates();
			ContactManager.getInstance().connectP2P();
			if (!NpcCommon.connectionInfo.equals("517400")) {
				 new AccountFetchTask(chooseCam).execute();
			 }
			chooseCam.gridView.setOnItemClickListener(new CamItemClickListener(this));
		
		 }
		 }catch (JSONException e) {
				e.printStackTrace();
			} 
	}
	
}
