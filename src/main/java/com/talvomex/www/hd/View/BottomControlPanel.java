/*
 * Draws a bottom tab bar of up to four ImageText tabs whose icons and labels depend on the Role
 * string in the user shared preferences. onFinishInflate looks up the tabs and the count badge and
 * hides the fourth tab unless Role is U. updateItems sets the icons and labels and attaches click
 * listeners to the direct children. A click refreshes the items, checks the tapped tab and reports
 * 1, 2, 4 or 8 to the registered BottomPanelCallback.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvomex.www.hd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主程序底部导航栏
 */
public class BottomControlPanel extends LinearLayout implements OnClickListener{

	private Context context = null;
	private ImageText firstItem = null;
	private ImageText secondItem = null;
	private ImageText thirdItem = null;
	private ImageText fourthItem = null;
	SharedPreferences prefs;
	/**
	 * Static, so setCount acts on the badge of the most recently inflated panel and needs a panel
	 * to have been inflated first.
	 */
	private static TextView countView = null;
	private int backgroundColor = Color.rgb(255, 255, 255);
	private BottomPanelCallback callback = null;
	
	private List<ImageText> items = new ArrayList<ImageText>();

	/**
	 * Only the exact text 0 hides the badge; null or any other text shows it with that text.
	 */
	public static void setCount(String count){
		if(count!=null&&count.equals("0"))
			countView.setVisibility(GONE);
		else {
			countView.setVisibility(VISIBLE);
			countView.setText(count);
		}
	}

	public interface BottomPanelCallback {
		void onTabSelected(int index);
	}

	public BottomControlPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Role U gets four labelled tabs. Any other role, including a missing one, gets three and
	 * leaves the fourth tab as onFinishInflate set it. Click listeners are attached only here, so
	 * updateItems or selectSecond must run before taps reach onClick.
	 */
	public void updateItems(){
		if(prefs.getString("Role","").equals("U")) {
			if (firstItem != null) {
				firstItem.setImage(R.drawable.first_tab_home);
				firstItem.setText("首页");
			}
			if (secondItem != null) {
				secondItem.setImage(R.drawable.first_tab_my_jobz);
				secondItem.setText("我的工程");
			}
			if (thirdItem != null) {
				thirdItem.setImage(R.drawable.first_tab_fitment_jobz);
				thirdItem.setText("家装分享");
			}
			if(fourthItem != null){
				fourthItem.setImage(R.drawable.first_tab_msg);
				fourthItem.setText("风采展示");
			}
		}
		else{
			if (firstItem != null) {
				firstItem.setImage(R.drawable.first_tab_my_jobz_u);
				firstItem.setText("工程分配");
			}
			if (secondItem != null) {
				secondItem.setImage(R.drawable.first_tab_my_job_qx_);
				secondItem.setText("待办列表");
			}
			if (thirdItem != null) {
				thirdItem.setImage(R.drawable.first_tab_notice);
				thirdItem.setText("工程列表");
			}
		}
		bindClickListeners();
	}
	
	public void selectFirst() {
		if (firstItem != null) {
			firstItem.setChecked(1);
		}
	}
	
	public void selectSecond(){
		updateItems();
		if(secondItem != null){
			secondItem.setChecked(2);
		}
	}

	@Override
	public void onClick(View v) {
		// Calls updateItems first so every tab is redrawn before the tapped one is checked. The
		// values 1, 2, 4 and 8 are distinct bits, and an unmatched id still reports -1 to the
		// callback.
		int selectedTab = -1;
		updateItems();
		switch (v.getId()) {
		case R.id.btn_1:
			firstItem.setChecked(1);
			selectedTab = 1;
			break;
		case R.id.btn_2_layout:
			secondItem.setChecked(2);
			selectedTab = 2;
			break;
		case R.id.btn_3:
			thirdItem.setChecked(4);
			selectedTab = 4;
			break;
		case R.id.btn_4:
			fourthItem.setChecked(8);
			selectedTab = 8;
			break;
		default:
			break;
		}
		if (callback != null) {
			callback.onTabSelected(selectedTab);
		}
	}

	@Override
	protected void onFinishInflate() {
		firstItem = (ImageText) findViewById(R.id.btn_1);
		secondItem = (ImageText) findViewById(R.id.btn_2);
		thirdItem = (ImageText) findViewById(R.id.btn_3);
		countView = (TextView)findViewById(R.id.new_msg_1);
		fourthItem = (ImageText) findViewById(R.id.btn_4);
		// prefs is first set here, so updateItems cannot run before inflation finishes.
		prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		if(prefs.getString("Role","").equals("U"))
			fourthItem.setVisibility(View.VISIBLE);
		else
			fourthItem.setVisibility(View.GONE);
		setBackgroundColor(backgroundColor);
		items.add(firstItem);
		items.add(secondItem);
		items.add(thirdItem);
		items.add(fourthItem);
	}

	private void bindClickListeners() {
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = this.getChildAt(i);
			if (v != null) {
				v.setOnClickListener(this);
			}
		}
	}

	public void setBottomCallback(BottomPanelCallback cb) {
		callback = cb;
	}

}
