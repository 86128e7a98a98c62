/*
 * Shows either the cached help text or the contact text, chosen by the launching intent's action;
 * the back button is bound to go.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;

/**
 * 帮助（toHelpUser）与意见反馈（tofeedback）：显示登录后缓存的帮助与联系我们文字。
 */
public class CommonText extends Activity {

	public void go(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any action other than toHelpUser, including none, shows the feedback layout and the
		// ContactUs text; a value that was never cached shows as empty.
		boolean help = "android.talvomex.hd.toHelpUser".equals(getIntent().getAction());
		setContentView(help ? R.layout.helpuser : R.layout.feedback);
		AppUtils.initTintManager(this);
		((TextView) findViewById(R.id.info_text)).setText(getSharedPreferences("CommonInfo", MODE_PRIVATE)
				.getString(help ? "Help" : "ContactUs", ""));
	}
}
