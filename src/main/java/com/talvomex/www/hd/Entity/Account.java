/*
 * Holds one account's identifiers, contact details and session values as public String fields that
 * callers read and write directly.
 */
package com.talvomex.www.hd.Entity;

public class Account {

	
	public String three_number;
	public String email;
	public String phone;
	public String sessionId;
	public String accessKey;
	public String rCode1;
	public String rCode2;
	public String countryCode;
	
	public Account(){
		
	}
	/**
	 * accessKey is not a parameter, so it stays null until it is set directly.
	 */
	public Account(String three_number, String email, String phone,
			String sessionId,String rCode1,String rCode2,String countryCode) {
		super();
		this.three_number = three_number;
		this.email = email;
		this.phone = phone;
		this.sessionId = sessionId;
		this.rCode1=rCode1;
		this.rCode2=rCode2;
		this.countryCode=countryCode;
	}

	

}
