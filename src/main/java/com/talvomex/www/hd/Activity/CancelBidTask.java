/*
 * Cancels the current bid on a worker thread by sending the session id and parity.orderId to
 * CancelBid.aspx and blocking for the reply. The parsed reply is kept in parity.orderJson. When
 * ResultCode is "1", message 4 makes the UI handler decrement ProjectCount and show the reply's
 * Msg.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class CancelBidTask implements Runnable{
	
	final Parity parity;
	
	CancelBidTask(Parity parity) {
		this.parity = parity;
	}
	
	public void run(){
		HttpTask httpTask = new HttpTask();
		// This request names the session parameter SessionID, whereas the ApplyBid requests use
		// LoginID.
		String params = "?SessionID="+AppUtils.getSessionId(parity)
				+"&BidID="+parity.orderId;
		// bind is used here, not bindWithDialog, so no progress dialog is attached to this
		// request.
		httpTask.bind(parity, params, "CancelBid.aspx");
		String result;
		try {
			result = httpTask.execute("").get();
			parity.orderJson = new JSONObject(result);
			if (parity.orderJson.getString("ResultCode").equals("1")) {
				parity.uiHandler.sendEmptyMessage(4);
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
