/*
 * Carries three strings, a mobile number, a name and a state description, which are set through
 * the constructor or setters and read through getters.
 */
package com.talvomex.www.hd.Entity;

public class Authority {

	/**
	 * The fields are package-private, so code in the same package can bypass the accessors.
	 */
	String Mobile;
	String CName;
	String StateDes;
	
	public Authority() {
		
		
	}


	public Authority(String mobile, String cName, String stateDes) {
		super();
		Mobile = mobile;
		CName = cName;
		StateDes = stateDes;
	}


	public String getCName() {
		return CName;
	}


	public String getMobile() {
		return Mobile;
	}


	public String getStateDes() {
		return StateDes;
	}


	public void setCName(String cName) {
		CName = cName;
	}


	public void setMobile(String mobile) {
		Mobile = mobile;
	}


	public void setStateDes(String stateDes) {
		StateDes = stateDes;
	}
	
	
	
}
