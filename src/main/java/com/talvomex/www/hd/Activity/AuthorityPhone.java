/*
 * Takes a phone number to authorize and submits it on a worker thread, with a progress dialog
 * shown meanwhile. submitRunnable and handler carry the request and its result back to the UI.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;

public class AuthorityPhone extends Activity {
	Button submitButton;
	EditText phoneInput;
	TextView titleView;
	TextView homeLabel;
	
	SharedPreferences prefs;
	Intent intent;
	Bundle extras;
	ProgressDialog progressDialog;
	
	Handler handler = new AuthorityPhoneHandler(this);
	Runnable submitRunnable = new PhoneAuthTask(this);

	/**
	 * Any view wired to go closes the screen, whatever its id.
	 */
	public void go(View v){
		finish();
	}
	
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.submit_phone:
			// An empty field only shows a toast. Any other text is sent as typed, with no length
			// or format check.
			if("".equals(this.phoneInput.getText().toString())){
				AppUtils.showToast(this, "请输入手机号码");
			}else{
				// A new dialog is created on every submit, and it replaces the reference kept in
				// progressDialog.
				progressDialog = ProgressDialog.showDialogWithMessage(this, "");
				progressDialog.show();
				new Thread(submitRunnable).start();
			}
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authority_phone);
		
		intent=getIntent();
		extras = this.intent.getExtras();
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("手机授权");
		homeLabel=(TextView)findViewById(R.id.home_label);
		  
		AppUtils.initTintManager(this);
		phoneInput = (EditText)findViewById(R.id.phone);
		
		submitButton=(Button)findViewById(R.id.submit_button);
		homeLabel.setText(R.string.auth);
		prefs = this.getSharedPreferences("user", MODE_PRIVATE);
	}
}
