/*
 * Requests the page after pageNumber with what 2, so MessageListHandler appends it and advances
 * pageNumber.
 */
package com.talvomex.www.hd.Activity;

class MessageNextPageTask implements Runnable {

	final MessageList messageList;

	MessageNextPageTask(MessageList messageList) {
		this.messageList = messageList;
	}

	@Override
	public void run() {
		MessageRefreshTask.loadPage(messageList, messageList.pageNumber + 1, 2);
	}
}
