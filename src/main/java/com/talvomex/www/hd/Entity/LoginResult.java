/*
 * Parses the camera-cloud login reply into string fields that CameraCloudLoginTask reads, with
 * every field optional.
 */
package com.talvomex.www.hd.Entity;

import org.json.JSONObject;

/**
 * 摄像头云账号登录（Users/LoginCheck.ashx）的结果。
 */
public class LoginResult {
	public String error_code;
	public String rCode1;
	public String rCode2;
	public String contactId;
	public String phone;
	public String email;
	public String sessionId;
	public String countryCode;

	public LoginResult(JSONObject json) {
		// A missing error_code becomes "999", which CameraCloudLoginTask handles like running out
		// of servers; the other missing fields become empty strings.
		error_code = json.optString("error_code", "999");
		rCode1 = json.optString("rCode1");
		rCode2 = json.optString("rCode2");
		contactId = json.optString("contactId");
		phone = json.optString("phone");
		email = json.optString("email");
		sessionId = json.optString("sessionId");
		countryCode = json.optString("countryCode");
	}

	@Override
	public String toString() {
		// rCode1 and rCode2 are left out of the text.
		return "LoginResult [error_code=" + error_code + ", contactId=" + contactId + ", phone=" + phone
				+ ", email=" + email + ", sessionId=" + sessionId + ", countryCode=" + countryCode + "]";
	}
}
