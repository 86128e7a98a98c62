package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class UnreadCountLoader implements Runnable {
	
	final MainActivity activity;
	
	UnreadCountLoader(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask httpTask = new HttpTask();
		String params = "?LoginID=" + AppUtils.getSessionId(activity);
		httpTask.bind(
				activity,
				params,
				"GetUnreadMsgCount.aspx");
		
		try {
			String gottenData = httpTask.execute("").get();
			
			if (gottenData != null) {
				activity.unreadInfo = new JSONObject(gottenData);
				
				if (activity.unreadInfo.getString("ResultCode").equals("1")) {
					activity.messageHandler.sendEmptyMessage(1);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
