package com.talvomex.www.hd.Activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

class CityPickListener implements View.OnClickListener {
	
	final MainActivity activity;
	final TextView cityView;
	
	CityPickListener(MainActivity activity, TextView c) {
		this.activity = activity;
		this.cityView = c;
	}
	
	@Override
	public void onClick(View view) {
		activity.regionPopup.dismiss();
		activity.setWindowAlpha(1f);
		
		SharedPreferences.Editor tmpEditor = activity.commonPrefs.edit();
		tmpEditor.putString("city", cityView.getText().toString());
		tmpEditor.putInt("cityId", Integer.valueOf(cityView.getTag().toString()));
		tmpEditor.commit();
		
		activity.headPanel.setMiddleTitle("\u9996\u9875");
	}
	
}
