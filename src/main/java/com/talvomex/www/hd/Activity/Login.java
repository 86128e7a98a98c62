/*
 * Login screen that checks the phone and password are filled, shows a progress dialog and runs
 * LoginRequest on a new thread; LoginHandler receives the outcome. WeChat login takes two steps
 * through the social service: doOauthVerify authorizes through ThirdPartyAuthListener, then
 * shareToMediaWithListener fetches the profile. A LocationClient runs for the screen's lifetime.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class Login extends Activity {
	EditText phoneInput, passwordInput;
	String longitude, latitude;
	SharedPreferences preferences;
	ProgressDialog progressDialog;
	public LocationClient locationClient = null;
	Handler handler = new LoginHandler(this);
	/**
	 * One Runnable is reused for every login tap, and each tap starts a new thread with it.
	 */
	Runnable loginRunnable = new LoginRequest(this);
	UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	/**
	 * 微信授权成功后取用户信息，交给 ThirdPartyDataListener 登录
	 */
	public void shareToMediaWithListener(SHARE_MEDIA media) {
		socialService.getPlatformInfo(this, media, new ThirdPartyDataListener(this));
	}

	public void onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.login_btn:
			if ("".equals(phoneInput.getText().toString())) {
				AppUtils.showToast(this, "请输入手机号码");
			} else if ("".equals(passwordInput.getText().toString())) {
				AppUtils.showToast(this, "请输入密码");
			} else {
				// A new dialog replaces the field on each tap, so progressDialog always refers to
				// the dialog from the latest tap.
				progressDialog = ProgressDialog.showDialogWithMessage(this, "");
				progressDialog.show();
				new Thread(loginRunnable).start();
			}
			break;
		case R.id.registerLink:
			startActivity(new Intent(this, Register.class));
			break;
		case R.id.forgetLink:
			startActivity(new Intent(this, ForgetPwd.class));
			break;
		case R.id.wechatLogin:
			socialService.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new ThirdPartyAuthListener(this));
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
		// Built on the application context, started here and stopped in onDestroy.
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		locationClient.stop();
	}
}
