/*
 * Shows the about screen with its title, thanks text and installed version, and sends taps on its
 * buttons to other screens or to the store listing.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

public class AboutUs extends Activity {
	TextView titleView;
	TextView summaryView;
	private TextView versionView;
	Bundle extras;
	
	/**
	 * Back closes the screen, and the practice and feedback buttons start screens by action string
	 * with an empty Bundle. Ids not listed here do nothing.
	 */
	public void go(View v){
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.to_practice :
        	AppUtils.startAction(this, "android.talvomex.hd.towechat", new Bundle());
        	 break;
		case R.id.to_feedback: //跳转到意见反馈
			AppUtils.startAction(this, "android.talvomex.hd.tofeedback", new Bundle());
			break;
		case R.id.to_rate:
			Uri uri =Uri.parse("market://details?id=" + getPackageName());      
	        Intent intent =new Intent(Intent.ACTION_VIEW, uri);  
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        // resolveActivity is checked first so a device with no store app shows a toast instead
	        // of throwing ActivityNotFoundException.
	        if (intent.resolveActivity(getPackageManager()) != null) {  
	              startActivity(intent);  
	        }else{
	        	AppUtils.showToast(this, "此机型不支持去评分");
	        }
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		versionView=(TextView) findViewById(R.id.version);
		titleView= (TextView) findViewById(R.id.page_title);
		titleView.setText(R.string.better);
		extras=getIntent().getExtras();
		summaryView =(TextView)findViewById(R.id.home_label);
		summaryView.setText(R.string.thx);
		AppUtils.initTintManager(this);
		try {
			// Looks up a literal package name. If that package is not installed, the exception
			// leaves the version text at its layout default.
			String versionName=getPackageManager().getPackageInfo("com.talvomex.www.hd", 0).versionName;
			versionView.setText("版本号："+versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
