/*
 * Handles sign-up with a phone number, an SMS code and a password entered twice. Requesting a code
 * calls VerifySMS.aspx through HttpTask and waits for the reply. On ResultCode "1", it sets
 * codeSent, disables the button and starts RegisterCountdownTask every second from a 60-second
 * count. Submitting checks the fields in a fixed order and starts registerRunnable on a background
 * thread behind a progress dialog only after a code was sent. A location client is started in
 * onCreate and stopped in onDestroy.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.View.ProgressDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class Register extends Activity {
	EditText phoneField, passwordField, confirmPasswordField,verifyCodeField;
	Button getCodeButton,verifyCodeButton;
	TextView titleText;
	String latitude, longitude;
	SharedPreferences userPrefs;
	Intent launchIntent;
	ArrayList<String> roles;
	int countdownSeconds = 0;
	Timer countdownTimer;
	/**
	 * Stays 0 until the server accepts a code request, and submit is refused until then. Nothing
	 * here resets it afterwards.
	 */
	int codeSent = 0;

	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationLogger();
	ProgressDialog progressDialog;
	Handler handler = new RegisterHandler(this);
	Runnable loginRunnable = new LocationLoginTask(this);
	Runnable registerRunnable = new RegisterUserTask(this);
	
	/**
	 * Writes its options onto locationClient, so it must run after the client is created and
	 * before start(), as onCreate does.
	 */
	private void configureLocation(){
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
		option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true);//返回的定位结果包含地址信息
		option.setOpenGps(true);//设置发起gps
		option.setLocationNotify(true);
		option.setIsNeedLocationDescribe(true);//设置返回的定位结果包含位置描述信息
		option.setIsNeedLocationPoiList(true);//设置需要返回的定位结果包含的POI信息
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		locationClient.setLocOption(option);//设置定位参数
	}

	public void go(android.view.View v) {
		finish();
	}

	public void onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.registerCodeButton:
			// Only an 11-character number moves on to the code request; anything else shows the
			// wrong-number toast.
			if ((phoneField.getText().toString() != null)&&(phoneField.getText().length()==11)){
				// A request goes out only while the button shows its initial label, so no new
				// request is sent while another label is shown.
				if(getCodeButton.getText().toString().equals("获取验证码")){
					HttpTask task = new HttpTask();
					JSONObject obj;
					try {
						task.bind(this, "LoginID="+phoneField.getText().toString(), "VerifySMS.aspx");
						// get() waits for the reply. A null reply, a code other than "1" or any
						// caught exception leaves codeSent, the timer and the button unchanged.
						String result = task.execute("").get();
						if(result!=null){
							obj = new JSONObject(result);
							if(obj.getString("ResultCode").equals("1")){
								codeSent = 1;
								countdownSeconds = 60;
								getCodeButton.setEnabled(false);
								countdownTimer = new Timer();
								// The task runs at once and then every 1000 ms.
								countdownTimer.schedule(new RegisterCountdownTask(this), 0L, 1000L);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (ExecutionException e) {
						e.printStackTrace();
					}
					
				}
			} else {
				Toast toast = Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.registerSubmitButton:
			// The checks run in order and stop at the first failure. A six-character password
			// passes and five characters fail. Both entries must match before codeSent is checked.
			if ("".equals(phoneField.getText().toString())) {
				AppUtils.showToast(this, "请输入手机号码");
			} else if ("".equals(verifyCodeField.getText().toString())) {
				AppUtils.showToast(this, "请输入验证码");
			} else if ("".equals(passwordField.getText().toString())) {
				AppUtils.showToast(this, "请输入密码");
			} else if (passwordField.getText().toString().length() < 6) {
				AppUtils.showToast(this, "请输入大于6位密码");
			} else if ("".equals(confirmPasswordField.getText().toString())) {
				AppUtils.showToast(this, "请输入确认密码");
			} else if (confirmPasswordField.getText().toString().length() < 6) {
				AppUtils.showToast(this, "请输入大于6位确认密码");
			} else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
				AppUtils.showToast(this, "2次密码不正确");
			} else if(codeSent==0) {
				AppUtils.showToast(this, "请获取验证码");
			} else {
				progressDialog = ProgressDialog.showDialogWithMessage(this, "");
				progressDialog.show();
				new Thread(registerRunnable).start();
			}
			break;
		case R.id.loginLink:
			AppUtils.startAction(this, "android.talvomex.hd.login", new Bundle());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		launchIntent = getIntent();
		titleText = (TextView) this.findViewById(R.id.title);
		titleText.setText(R.string.register_text);
		AppUtils.initTintManager(this);
		phoneField = (EditText) this.findViewById(R.id.phoneText);
		passwordField = (EditText) this.findViewById(R.id.passwordText);
		confirmPasswordField = (EditText) this
				.findViewById(R.id.confirmPasswordText);
		roles = new ArrayList<String>();
		locationClient = new LocationClient(getApplicationContext());
		// The listener is registered and the options set before start(), so the first fixes use
		// this configuration.
		locationClient.registerLocationListener(locationListener);
		configureLocation();
		locationClient.start();
		getCodeButton = (Button) this.findViewById(R.id.registerCodeButton);
		verifyCodeField = (EditText) this.findViewById(R.id.verifyCodeText);
		verifyCodeButton = (Button) this.findViewById(R.id.registerSubmitButton);

		roles.add("业主");
		roles.add("家装团队");

		userPrefs = getSharedPreferences("user", MODE_PRIVATE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location client started in onCreate, which ends its repeated location
		// requests.
		locationClient.stop();
	}
}
