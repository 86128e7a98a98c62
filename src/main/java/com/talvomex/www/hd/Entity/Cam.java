/*
 * Holds an equipment ID, its password and a memo as plain strings, set by the three-argument
 * constructor or the setters.
 */
package com.talvomex.www.hd.Entity;

public class Cam {

	String EQID;
	/**
	 * The password is stored and returned exactly as given, with no encoding.
	 */
	String Password;
	String Memo;
	
	public Cam() {
		
	}

	public Cam(String eQID, String password, String memo) {
		super();
		EQID = eQID;
		Password = password;
		Memo = memo;
	}

	public String getEQID() {
		return EQID;
	}

	public String getMemo() {
		return Memo;
	}

	public String getPassword() {
		return Password;
	}

	public void setEQID(String eQID) {
		EQID = eQID;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public void setPassword(String password) {
		Password = password;
	}
	
	
}
