/*
 * Validates the change-password form on the UI thread, then sends the old and new passwords, both
 * MD5-hashed, to SavePassword.aspx on a background thread. Success is reported as message 1 to
 * PasswordChangeHandler.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;


/**
 * 修改密码：原密码与两次新密码。
 */
public class EditPwd extends Activity {
	EditText oldPasswordInput, passwordInput, confirmPasswordInput;
	Handler handler = new PasswordChangeHandler(this);

	public void go(android.view.View v) {
		finish();
	}

	public void onClick(android.view.View v) {
		// Checks run in order and stop at the first failure; a new password of exactly six
		// characters is accepted.
		if (oldPasswordInput.getText().length() == 0) {
			AppUtils.showToast(this, "请输入原密码");
		} else if (passwordInput.getText().length() < 6) {
			AppUtils.showToast(this, "请输入大于6位密码");
		} else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
			AppUtils.showToast(this, "2次密码不正确");
		} else {
			// ForgetPwd.request waits for the HTTP result, so it runs off the UI thread. A failed
			// request sends no message and leaves the form as it was.
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (ForgetPwd.request(EditPwd.this, "?SessionID=" + AppUtils.getSessionId(EditPwd.this) + "&OldPassword="
							+ AppUtils.md5(oldPasswordInput.getText().toString()) + "&Password="
							+ AppUtils.md5(passwordInput.getText().toString()), "SavePassword.aspx") != null) {
						handler.sendEmptyMessage(1);
					}
				}
			}).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editpwd);
		AppUtils.initTintManager(this);
		((TextView) findViewById(R.id.title_text)).setText("修改密码");
		oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
	}
}
