/*
 * Base for activities: its k() override cancels the app's ongoing notification, and j() does
 * nothing.
 */
package com.talvomex.www.hd.Activity;

import com.p2p.core.BaseCoreActivity;
import com.talvomex.www.hd.MyApp;

public abstract class BaseActivity extends BaseCoreActivity {

	@Override
	protected void j() {
		
	}

	@Override
	protected void k() {
		MyApp.instance.cancelNotification();
	}

}
