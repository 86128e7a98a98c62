/*
 * Fetches message pages from GetMsgs.aspx and passes them to the list's uiHandler. run reloads
 * page 1, and the static loadPage is shared with the first-page and next-page tasks.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class MessageRefreshTask implements Runnable {

	final MessageList messageList;

	MessageRefreshTask(MessageList messageList) {
		this.messageList = messageList;
	}

	/**
	 * 取一页消息（全部消息，或 pro_id 所指工程的消息），成功时以 what 发给列表的 uiHandler。
	 */
	static void loadPage(MessageList list, int page, int what) {
		// Without pro_id, ProjectID is sent as an empty value.
		String projectId = list.intent.getStringExtra("pro_id");
		HttpTask task = new HttpTask();
		task.bind(list, "?LoginID=" + AppUtils.getSessionId(list) + "&PageNum=" + page
				+ "&ProjectID=" + (projectId == null ? "" : projectId), "GetMsgs.aspx");
		try {
			// get() blocks, so callers must run this on a worker thread.
			String result = task.execute("").get();
			if (result != null && new JSONObject(result).getString("ResultCode").equals("1")) {
				Message msg = new Message();
				msg.what = what;
				Bundle data = new Bundle();
				// The whole raw reply is passed on, and MessageListHandler extracts Content
				// itself; failures send nothing.
				data.putString("data", result);
				msg.setData(data);
				list.uiHandler.sendMessage(msg);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		loadPage(messageList, 1, 1);
	}
}
