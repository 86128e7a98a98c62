/*
 * Holds one message's ID, title, content, time and read flag. It is Serializable, so all five
 * fields form its default serialized form.
 */
package com.talvomex.www.hd.Entity;

import java.io.Serializable;

public class Msgs implements Serializable {

	String MsgID;
	String MsgTitle;
	String MsgContent;
	String MsgTime;
	/**
	 * IsRead is the only non-String field; its accessors are named isRead and setRead, following
	 * the boolean getter convention.
	 */
	boolean IsRead;
	
	/**
	 * A message built with this constructor has null strings and IsRead false.
	 */
	public Msgs() {
		
		
	}

	public Msgs(String msgID, String msgTitle, String msgContent,
			String msgTime, boolean isRead) {
		super();
		MsgID = msgID;
		MsgTitle = msgTitle;
		MsgContent = msgContent;
		MsgTime = msgTime;
		IsRead = isRead;
	}

	public String getMsgContent() {
		return MsgContent;
	}

	public String getMsgID() {
		return MsgID;
	}

	public String getMsgTime() {
		return MsgTime;
	}

	public String getMsgTitle() {
		return MsgTitle;
	}

	public boolean isRead() {
		return IsRead;
	}

	public void setMsgContent(String msgContent) {
		MsgContent = msgContent;
	}

	public void setMsgID(String msgID) {
		MsgID = msgID;
	}

	public void setMsgTime(String msgTime) {
		MsgTime = msgTime;
	}

	public void setMsgTitle(String msgTitle) {
		MsgTitle = msgTitle;
	}

	public void setRead(boolean isRead) {
		IsRead = isRead;
	}
	
	
	
}
