/*
 * Registers an account through AddUser.aspx with the phone number, the DES-encrypted password and
 * the verification code, blocking until the result arrives. When ResultCode is "1", it saves the
 * phone under user_phone and posts 80, which makes the Register handler start login.
 * bindWithDialog gives the HTTP task the screen's progressDialog, and the handler dismisses that
 * dialog when message 80 arrives.
 */
package com.talvomex.www.hd.Activity;

import android.content.SharedPreferences;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterUserTask implements Runnable {

	final Register activity;

	RegisterUserTask(Register activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask http = new HttpTask();
		try {
			// The password goes through the same encryptDes call and key argument as the login
			// request.
			String params = "?LoginID=" + activity.phoneField.getText().toString() + "&Password="
					+ AppUtils.encryptDes(activity.passwordField.getText().toString(), "YOUR_KEY")
					+ "&Code=" + activity.verifyCodeField.getText().toString();
			http.bindWithDialog(activity, params, "AddUser.aspx", activity.progressDialog);
			String json = http.execute("").get();
			if (json != null) {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.getString("ResultCode").equals("1")) {
					// 首先将数据保存至配置文件中
					SharedPreferences.Editor editor = activity.userPrefs.edit();
					JSONObject user = (JSONObject) jsonObject.getJSONArray("Content").get(0);
					editor.putString("user_phone", activity.phoneField.getText().toString());
					// Committed before message 80 is sent, so user_phone is already on disk when
					// the handler starts login.
					editor.commit();
					Message message = new Message();
					// Code 80 makes the handler dismiss progressDialog and run loginRunnable on a
					// new thread.
					message.what = 80;
					activity.handler.sendMessage(message);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
	}
}
