/*
 * Fetches the project's assignable functions from GetAssignFunctions.aspx, with Distribution's
 * loading dialog bound to the request. On ResultCode "1" it keeps the parsed reply in
 * Distribution.json. It then hands the raw Content string to Distribution's handler in a Bundle
 * under "data".
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分配-功能任务列表获取任务
 *
 */
class ForemanFetcher implements Runnable {
	final Distribution distribution;

	ForemanFetcher(Distribution distribution) {
		this.distribution = distribution;
	}

	@Override
	public void run() {
		
		HttpTask orderlist = new HttpTask();
		// This query string has no leading question mark, unlike the one CamListFetcher builds.
		String param = "SessionID=" + AppUtils.getSessionId(distribution)
				+ "&ProjectID=" + distribution.extras.getString("id");
		orderlist.bindWithDialog(distribution,param, "GetAssignFunctions.aspx",
				distribution.loadingDialog);
		String result;
		try {
			result = orderlist.execute("").get();
			if (result != null) {
				distribution.json = new JSONObject(result);
				if (distribution.json.getString("ResultCode").equals("1")) {
					// The message is left with what 0; only its bundle carries the list.
					Message msg = new Message();
					Bundle bdl = new Bundle();
					bdl.putString("data", distribution.json.getString("Content"));
					msg.setData(bdl);
					distribution.handler.sendMessage(msg);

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
