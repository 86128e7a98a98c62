/*
 * Reloads page 1 as a replacement (what 1), then calls finishRefresh even when the load failed.
 */
package com.talvomex.www.hd.Activity;

class MessageFirstPageTask implements Runnable {

	final MessageList messageList;

	MessageFirstPageTask(MessageList messageList) {
		this.messageList = messageList;
	}

	@Override
	public void run() {
		MessageRefreshTask.loadPage(messageList, 1, 1);
		messageList.finishRefresh();
	}
}
