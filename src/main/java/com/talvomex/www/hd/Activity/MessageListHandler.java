/*
 * Applies a loaded page of messages to MessageList on the UI thread. It parses the reply's Content
 * into Msgs and either replaces or extends messages. It also keeps pageNumber in step so that
 * MessageNextPageTask asks for the following page.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Msgs;
import com.talvomex.www.hd.adapter.MsgOfferAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class MessageListHandler extends Handler {

	final MessageList messageList;

	MessageListHandler(MessageList messageList) {
		this.messageList = messageList;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		try {
			messageList.pageInfo = new JSONObject(msg.getData().getString("data"));
			ArrayList<Msgs> page = new Gson().fromJson(messageList.pageInfo.getString("Content"),
					new TypeToken<ArrayList<Msgs>>() {}.getType());
			// 1：第一页，替换列表；2：下一页，接在后面
			if (msg.what == 1) {
				messageList.messages.clear();
				messageList.pageNumber = 1;
			} else {
				// pageNumber counts pages actually received: after pages 1 and 2 it is 2, and the
				// next request asks for 3.
				messageList.pageNumber++;
			}
			messageList.messages.addAll(page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter and the click listener are set up once, on the first page; later pages only
		// notify the adapter.
		if (messageList.adapter == null) {
			messageList.adapter = new MsgOfferAdapter(messageList, messageList.messages);
			messageList.listView.setAdapter(messageList.adapter);
			messageList.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Message.class is this package's message screen, not android.os.Message,
					// which is why handleMessage names the latter in full.
					Intent intent = new Intent(messageList, Message.class);
					// Positions run one ahead of the list, so position 1 opens messages[0].
					intent.putExtra("msgs", messageList.messages.get(position - 1));
					messageList.startActivity(intent);
				}
			});
		} else {
			messageList.adapter.notifyDataSetChanged();
		}
		// Reached even after a parse failure, so the loading dialog and the refresh indicator
		// always close.
		messageList.loadingDialog.dismiss();
		messageList.finishRefresh();
	}
}
