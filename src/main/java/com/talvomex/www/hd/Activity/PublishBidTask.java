/*
 * Publishes the saved bid by sending the session id and parity.orderId to PublishBid.aspx on a
 * worker thread, blocking for the reply. A null reply is skipped, and a parsed reply goes to
 * parity.orderJson. ResultCode "1" sends message 3, which makes the UI handler show a success
 * toast and open the main screen in preview mode.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class PublishBidTask implements Runnable{
	
	final Parity parity;
	
	PublishBidTask(Parity parity) {
		this.parity = parity;
	}
	
	public void run(){
		HttpTask httpTask = new HttpTask();
		// BidID is the id that a successful ApplyBid reply stored in parity.orderId.
		String params = "?SessionID="+AppUtils.getSessionId(parity)
				+"&BidID="+parity.orderId;
		httpTask.bind(parity, params, "PublishBid.aspx");
		String result;
		try {
			result = httpTask.execute("").get();
			if (result != null) {
				parity.orderJson = new JSONObject(result);
				if (parity.orderJson.getString("ResultCode").equals("1")) {
					parity.uiHandler.sendEmptyMessage(3);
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
