/*
 * Resets a forgotten password in two steps. The first requests an SMS code for the phone number
 * and starts a 60-second countdown on the send button. The second submits the number, the new
 * MD5-hashed password and the typed code. The static request helper is shared with EditPwd; it
 * waits for the HTTP result and returns the parsed reply only when ResultCode is "1".
 * ForgetPwdCountdownTask ticks on countdownTimer and reports through ForgetPwdHandler.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码：手机收到验证码后设置新密码。
 */
public class ForgetPwd extends Activity {
	EditText phoneField, verifyCodeField, passwordField, confirmPasswordField;
	Button sendCodeButton;
	/**
	 * Seconds left before another code may be requested; it is set to 60 when a code is sent.
	 */
	int countdown = 0;
	Timer countdownTimer;
	/**
	 * Stays null until a code request succeeds, and resetting is refused while it is null.
	 */
	String verifyCode = null;
	Handler handler = new ForgetPwdHandler(this);

	public void go(android.view.View v) {
		finish();
	}

	public void onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.sendCodeButton:
			// The text must be exactly 11 characters long; any other length shows the toast and
			// sends nothing.
			if (phoneField.getText().length() == 11) {
				// A code is requested only while the button shows its initial label; any other
				// label makes the click a no-op.
				if (sendCodeButton.getText().toString().equals("获取验证码")) {
					JSONObject obj = request(this, "LoginID=" + phoneField.getText().toString(), "VerifySMS.aspx");
					if (obj != null) {
						verifyCode = obj.optString("Content");
						countdown = 60;
						sendCodeButton.setEnabled(false);
						countdownTimer = new Timer();
						// The first tick runs at once, then one follows every 1000 ms.
						countdownTimer.schedule(new ForgetPwdCountdownTask(this), 0L, 1000L);
					}
				}
			} else {
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.resetButton:
			if ("".equals(phoneField.getText().toString())) {
				AppUtils.showToast(this, "请输入手机号码");
			} else if (verifyCode == null) {
				AppUtils.showToast(this, "请获取验证码");
			} else if (passwordField.getText().toString().length() < 6) {
				AppUtils.showToast(this, "请输入大于6位密码");
			} else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
				AppUtils.showToast(this, "2次密码不正确");
			} else if (request(this, "LoginID=" + phoneField.getText().toString() + "&Password="
					+ AppUtils.md5(passwordField.getText().toString()) + "&Code=" + verifyCodeField.getText().toString(), "ResetPassword.aspx") != null) {
				// The server checks the typed code; verifyCode only marks that a code was
				// requested. Success closes the screen, while failure leaves it open.
				AppUtils.showToast(this, "密码已重置，请登录");
				finish();
			}
			break;
		}
	}

	/**
	 * 发出请求并等待结果；成功时返回结果，否则返回 null（失败信息由 HttpTask 提示）
	 */
	static JSONObject request(Context context, String params, String action) {
		HttpTask task = new HttpTask();
		task.bind(context, params, action);
		try {
			// get() blocks the calling thread until HttpTask finishes.
			String result = task.execute("").get();
			if (result != null) {
				JSONObject obj = new JSONObject(result);
				if (obj.getString("ResultCode").equals("1")) {
					return obj;
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached for a null reply, a ResultCode other than "1", or any caught exception.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd);
		AppUtils.initTintManager(this);
		((TextView) findViewById(R.id.title)).setText("找回密码");
		phoneField = (EditText) findViewById(R.id.phoneText);
		verifyCodeField = (EditText) findViewById(R.id.verifyCodeText);
		passwordField = (EditText) findViewById(R.id.passwordText);
		confirmPasswordField = (EditText) findViewById(R.id.confirmPasswordText);
		sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
	}
}
