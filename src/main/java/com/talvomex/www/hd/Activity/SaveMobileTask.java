/*
 * Binds a phone number to the account id saved as WeixinOpenID by calling SaveMobileByWX.aspx with
 * the number and the verification code. When ResultCode is "1", it stores user_phone and posts 80
 * to the RegisterPhone handler. Exceptions are only printed, and in that case no message is sent.
 */
package com.talvomex.www.hd.Activity;

import android.content.SharedPreferences;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class SaveMobileTask implements Runnable {

	final RegisterPhone activity;

	SaveMobileTask(RegisterPhone activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask http = new HttpTask();
		// 保存微信用户的手机绑定
		String params = "?WeixinOpenID=" + activity.userPrefs.getString("WeixinOpenID", "") + "&Mobile=" + activity.phoneField.getText().toString()
				+ "&Code=" + activity.verifyCodeField.getText().toString();
		// The screen's progressDialog is passed to the HTTP task; the handler dismisses it when 80
		// arrives.
		http.bindWithDialog(activity, params, "SaveMobileByWX.aspx", activity.progressDialog);
		try {
			// get() blocks until the reply comes back, so this runnable must not run on the UI
			// thread.
			String json = http.execute("").get();
			if (json != null) {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.getString("ResultCode").equals("1")) {
					// 首先将数据保存至配置文件中
					SharedPreferences.Editor editor = activity.userPrefs.edit();
					editor.putString("user_phone", activity.phoneField.getText().toString());
					editor.commit();
					Message message = new Message();
					// Code 80 makes RegisterPhoneHandler start the action named by the "three"
					// extra.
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
		}
	}
}
