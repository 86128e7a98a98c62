/*
 * A header bar whose child views are looked up in onFinishInflate. The middle title prefers the
 * city stored in the "CommonInfo" preferences over the default home title.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvomex.www.hd.R;

public class HeadControlPanel extends RelativeLayout {
	ImageButton menuButton;
	private TextView middleTitle;
	private TextView rightTitle;
	SharedPreferences userPrefs,commonPrefs;
	private static final int backgroundColor = Color.rgb(250, 250, 250);
	
	public HeadControlPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		userPrefs=context.getSharedPreferences("user", Context.MODE_PRIVATE);
		commonPrefs=context.getSharedPreferences("CommonInfo", Context.MODE_PRIVATE);
	}
	public void updateCityTitle(){
		// middleTitle stays null until onFinishInflate has run, so earlier calls do nothing.
		if (middleTitle!=null) {
			if (commonPrefs.getString("city", "").equals("")) {
				setMiddleTitle("首页");
			}else{
				setMiddleTitle(commonPrefs.getString("city", ""));
			}
		}
	}
	@Override
	protected void onFinishInflate() {
		middleTitle = (TextView) findViewById(R.id.txt_middle);
		rightTitle = (TextView) findViewById(R.id.txt_right);
		menuButton = (ImageButton) findViewById(R.id.btn_menu);

		setBackgroundColor(backgroundColor);
	}

	public void setMiddleTitle(String title){
		// The city replaces only the default home title, and any other title is shown as given. A
		// null title throws here.
		if (title.equals("首页")&&!commonPrefs.getString("city", "").equals("")) {
			middleTitle.setText(commonPrefs.getString("city", ""));
		}else {
			middleTitle.setText(title);
		}
		
		// setTextSize(float) takes scaled-pixel units and is reapplied on every call.
		middleTitle.setTextSize(20);
	}
}
