package com.talvomex.www.hd.Activity;

import android.view.View;

class RoleClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	RoleClickListener(MainActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		if (!activity.userPrefs.getString("Role", "").equals("U")) {
			activity.showLogoutDialog();
			return;
		}
		activity.slidingMenu.toggleMenu();
	}
	
}
