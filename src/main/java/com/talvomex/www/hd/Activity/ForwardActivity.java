/*
 * Has no layout and finishes in onCreate, so it never stays on screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 点击常驻通知时打开：把正在运行的应用带回前台，自身随即关闭。
 */
public class ForwardActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
