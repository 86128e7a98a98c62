package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;

public class Login extends Activity {
	EditText phoneInput, passwordInput;
	String phoneNumber, password;
	SharedPreferences preferences;
	ProgressDialog progressDialog;
	public LocationClient locationClient = null;
	Handler handler = new LoginHandler(this);
	Runnable loginRunnable = new LoginRequest(this);

	public void onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.login_btn:
			if ("".equals(phoneInput.getText().toString())) {
				AppUtils.showToast(this, "请输入手机号码");
			} else if ("".equals(passwordInput.getText().toString())) {
				AppUtils.showToast(this, "请输入密码");
			} else {
				progressDialog = ProgressDialog.showDialogWithMessage(this, "");
				progressDialog.show();
				new Thread(loginRunnable).start();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		AppUtils.initTintManager(this);
		phoneInput = (EditText) this.findViewById(R.id.phoneText);
		passwordInput = (EditText) this.findViewById(R.id.passwordText);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.start();
	}
}
