/*
 * Registers a phone number using an SMS code on the code-login layout. The code request works as
 * in Register: VerifySMS.aspx, then on ResultCode "1" a 60-second count with PhoneCountdownTask
 * run every second. Submitting needs a non-empty number, a successful code request and a non-empty
 * code before registerRunnable runs on a background thread behind a progress dialog.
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
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.View.ProgressDialog;

import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhone extends Activity {
	EditText phoneField,verifyCodeField;
	Button submitButton, getCodeButton;
	TextView titleText;
	SharedPreferences userPrefs;
	ProgressDialog progressDialog;
	Intent launchIntent;
	Bundle extras;
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationLogger();
	Runnable registerRunnable = new SaveMobileTask(this);
	Timer countdownTimer;
	int countdownSeconds = 0;
	/**
	 * Set to 1 only after the server accepts a code request; submit checks it before the code
	 * field.
	 */
	int codeSent = 0;
	Handler handler = new RegisterPhoneHandler(this);
	

	public void go(android.view.View v) {
		finish();
	}

	public void onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.registerCodeButton:
			// Only an 11-character number moves on; otherwise a toast asks for a correct number.
			if ((phoneField.getText().toString() != null)&&(phoneField.getText().length()==11)){
				if(getCodeButton.getText().toString().equals("获取验证码")){
					HttpTask task = new HttpTask();
					JSONObject obj;
					try {
						task.bind(this, "LoginID="+phoneField.getText().toString(), "VerifySMS.aspx");
						// get() waits for the reply. A null reply, a code other than "1" or any
						// caught exception leaves codeSent at 0 and the button enabled.
						String result = task.execute("").get();
						if(result!=null){
							obj = new JSONObject(result);
							if(obj.getString("ResultCode").equals("1")){
								codeSent = 1;
								countdownSeconds = 60;
								getCodeButton.setEnabled(false);
								countdownTimer = new Timer();
								countdownTimer.schedule(new PhoneCountdownTask(this), 0L, 1000L);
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
			if ("".equals(phoneField.getText().toString())) {
				AppUtils.showToast(this, "请输入手机号码");
			}  else if (codeSent == 0){
				AppUtils.showToast(this, "请获取验证码");
			}else if ("".equals(verifyCodeField.getText().toString())) {
				AppUtils.showToast(this, "请输入验证码");
			} else {
				progressDialog = ProgressDialog.showDialogWithMessage(this, "");
				progressDialog.show();
				new Thread(registerRunnable).start();
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginbycode);
		launchIntent = getIntent();
		// The launching Intent's extras are kept in a field for later use.
		extras = launchIntent.getExtras();
		titleText = (TextView) this.findViewById(R.id.title);
		titleText.setText("手机号码注册");
		AppUtils.initTintManager(this);
		phoneField = (EditText) this.findViewById(R.id.phoneText);
		getCodeButton = (Button) this.findViewById(R.id.registerCodeButton);
		verifyCodeField = (EditText) this.findViewById(R.id.verifyCodeText);
		submitButton = (Button) this.findViewById(R.id.registerSubmitButton);
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);
	}

}
