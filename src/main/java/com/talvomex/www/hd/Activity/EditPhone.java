/*
 * Changes the account's mobile number in two server steps. The code button asks VerifySMS.aspx to
 * text a code to the new number and, on success, sets codeSent, disables the button and starts a
 * one-second Timer. The confirm button checks every input, then sends session, hashed password,
 * new number and code to SaveMobile.aspx. On success it stores the number under user_phone and
 * closes. Both requests wait for their HttpTask result before going on.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

public class EditPhone extends Activity{
	TextView titleView;//标题
	TextView rightTitleView;//右浮动标题
	/**
	 * Created anew each time a code is sent; null until the first successful request.
	 */
	Timer countdownTimer;
	EditText  oldPhoneInput,newPhoneInput,verifyCodeInput,passwordInput;
	Button getCodeButton;
	JSONObject smsResult,saveResult;
	/**
	 * Seconds left in the resend countdown, reset to 60 on each successful send.
	 */
	int countdownSeconds = 60;
	/**
	 * 0 until a code request succeeds, then 1; the confirm path refuses to submit while it is 0.
	 */
	int codeSent=0;
	//倒计时
	Handler countdownHandler = new EditPhoneHandler(EditPhone.this);
	
	/**
	 * 返回
	 */
	public void go(View v){
		switch(v.getId()){
		case R.id.return_btn://返回
			finish();
			break;
		}
	}
	
	/**
	 * 获取验证码与确认修改
	 */
	public void onClick(View v){
		switch(v.getId()){
		case R.id.get_verify_code_btn:
			// Only an entry of exactly 11 characters is accepted; any other length shows the
			// format toast.
			if(newPhoneInput.getText().toString()!=null&&newPhoneInput.getText().length()==11){
				//请求获取验证码
				if (getCodeButton.getText().toString().equals("获取验证码")) {
					HttpTask bindTask = new HttpTask();
					try {
						bindTask.bind(EditPhone.this,"LoginID="+newPhoneInput.getText().toString(),"VerifySMS.aspx");
						// get() waits for the task's result; a null result or a ResultCode other
						// than "1" leaves all state unchanged and shows no message.
						String bind_result = bindTask.execute("").get();
						if (bind_result!=null) {
							smsResult = new JSONObject(bind_result);
							if(smsResult.getString("ResultCode").equals("1")){
								codeSent=1;
								countdownSeconds = 60;
								getCodeButton.setEnabled(false);
								//启动计时器
								countdownTimer = new Timer();
								// Delay 0 and period 1000 ms: the first tick runs at once, then
								// one per second, so 60 seconds take 60 ticks.
								countdownTimer.schedule(new EditPhoneCountdownTask(EditPhone.this), 0, 1000);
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
		case R.id.ok_btn:// 确认
			SharedPreferences preferences = getSharedPreferences("user",
					Context.MODE_PRIVATE);
			// Checks run in order and the first failing one shows its toast and stops: old number
			// empty, new number empty, code empty, password empty, password under 6 characters, no
			// code sent yet, then old number not matching the saved user_phone.
			if(oldPhoneInput.getText().toString().length()==0){
				Toast.makeText(this, "请输入原手机号码",
						Toast.LENGTH_SHORT).show();
			}else if(newPhoneInput.getText().toString().length()==0){
				AppUtils.showToast(EditPhone.this, "请输入新手机号码");
			}else if(verifyCodeInput.getText().toString().length()==0){
				AppUtils.showToast(EditPhone.this, "请输入验证码");
			}else if(passwordInput.getText().toString().length() == 0){
				AppUtils.showToast(EditPhone.this, "请输入密码");
			}else if(passwordInput.getText().toString().length() < 6){
				AppUtils.showToast(EditPhone.this, "请输入大于6位密码");
			}else if(codeSent==0){
				AppUtils.showToast(EditPhone.this, "请获取验证码");
			}else if(!oldPhoneInput.getText().toString().equals(preferences.getString("user_phone", ""))){
				AppUtils.showToast(EditPhone.this, "请输入正确的原手机号码");
			}else{
				try{
					HttpTask bindTask = new HttpTask();
					// The password is sent as the md5 helper's output, not as typed, and the
					// session ID comes from the saved session.
					bindTask.bind(EditPhone.this, "?SessionID="+AppUtils.getSessionId(EditPhone.this)+"&Password="+AppUtils.md5(passwordInput.getText().toString())+"&Mobile="+newPhoneInput.getText().toString()+"&Code="+verifyCodeInput.getText().toString(),"SaveMobile.aspx");
					String bind_result = bindTask.execute("").get();
					if (bind_result!=null) {
						saveResult = new JSONObject(bind_result);
							// Only on ResultCode "1" is the new number saved locally, keeping
							// user_phone in step with the server; any other code leaves the screen
							// open without a message.
							if(saveResult.getString("ResultCode").equals("1")){
								//保存到本地
								SharedPreferences.Editor pe = preferences.edit();
								pe.putString("user_phone", newPhoneInput.getText().toString());
								pe.commit();
								AppUtils.showToast(EditPhone.this, "手机号码修改成功");
								finish();
							}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_phone);
		AppUtils.initTintManager(EditPhone.this);
		oldPhoneInput = (EditText)findViewById(R.id.oldPhone_input);
		newPhoneInput = (EditText)findViewById(R.id.phone_input);
		verifyCodeInput = (EditText)findViewById(R.id.code_input);
		titleView = (TextView)findViewById(R.id.title_text);
		titleView.setText("修改手机号");
		rightTitleView = (TextView)findViewById(R.id.menu_text);
		rightTitleView.setText(R.string.double_check);
		
		passwordInput=(EditText)findViewById(R.id.password_input);
		
		getCodeButton = (Button)findViewById(R.id.get_verify_code_btn);
	}
}
