/*
 * Collects a name and an 11-digit phone number, requests an SMS code for that number, then submits
 * the application on a worker thread. Sending the code waits for an HttpTask result. A ResultCode
 * of "1" sets codeSent, disables the button and starts a once-a-second CountdownTask. Submission
 * runs applyRunnable, whose results reach the UI through handler.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyProject extends Activity {
	TextView titleView;
	TextView rightLabel;
	TextView homeLabel;
	EditText nameInput;
	EditText codeInput;
	EditText phoneInput;
	Button submitButton;
	Button sendCodeButton;
	org.json.JSONObject response;
	/**
	 * Seconds left before another code may be requested. It is set to 60 when the server confirms
	 * a code and the countdown timer starts at the same moment.
	 */
	int secondsLeft = 0;
	/**
	 * Stays 0 until the server confirms a code was sent, then becomes 1. Submit is refused while
	 * it is 0.
	 */
	int codeSent = 0;
	Timer countdownTimer;
	
	Handler handler = new ApplyProjectHandler(this);
	
	Runnable applyRunnable = new ApplyProjectRequest(this);
	
	public void go(View v) {
		switch (v.getId()) {
		case R.id.send_pass:
			if(this.phoneInput.getText().toString()!=null&&this.phoneInput.getText().length()==11){
				// A request is made only while the button shows its idle label, so taps during the
				// countdown send nothing.
				if(sendCodeButton.getText().toString().equals("获取验证码")){
					HttpTask verifyTask = new HttpTask();
					try {
						verifyTask.bind(this, "LoginID="+this.phoneInput.getText().toString(),"VerifySMS.aspx");
						// get() blocks this call until doInBackground returns, so the reply is
						// parsed here. A null result means no body came back.
						String verify= verifyTask.execute("").get();
						if(verify!=null){
							JSONObject json=new JSONObject(verify);
						    if(json.getString("ResultCode").equals("1")){
							    this.codeSent=1;
						    	this.secondsLeft=60;
						    	sendCodeButton.setEnabled(false);
						    	countdownTimer = new Timer();
						    	// A delay of 0 and a period of 1000 ms fire the first tick at
						    	// once, then one every second.
						    	countdownTimer.schedule(new CountdownTask(this), 0, 1000);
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
			}else{
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			}
		break;
		case R.id.submit:
			// Checks run in order: name, then phone, then whether a code was sent. The first
			// failure shows its toast and stops. The typed code itself is not checked here.
			if (nameInput.getText().toString().equals("")) {
				AppUtils.showToast(this, "请输入您的姓名");
				break;
			}else if(this.phoneInput.getText().toString().equals("")){
				AppUtils.showToast(this, "请输入您的手机号");
				break;
			}else if(codeSent == 0) {
				AppUtils.showToast(this, "请获取验证码");
				break;
			}else {
				new Thread(applyRunnable).start();
			}
			break;
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_project);
		
		AppUtils.initTintManager(this);
		sendCodeButton = (Button)findViewById(R.id.send_pass);
		this.codeInput = (EditText)findViewById(R.id.verify_code);
		titleView = (TextView) findViewById(R.id.page_title);
		rightLabel = (TextView) findViewById(R.id.right_label);
		homeLabel = (TextView) findViewById(R.id.home_label);		
		titleView.setText("我要装修");
		homeLabel.setText("首页");

		nameInput = (EditText) findViewById(R.id.contact);
		phoneInput = (EditText) findViewById(R.id.phone);
		submitButton=(Button)findViewById(R.id.submit);
	}

}
