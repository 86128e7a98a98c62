/*
 * A bottom-bar button made of an icon and a label inflated from R.layout.image_text. setText sets
 * the label and resets it to the unchecked colour. setChecked applies the checked colour and a
 * selected icon picked by index and by the "Role" in the "user" preferences. To mark a tab, call
 * setText first and setChecked after.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvomex.www.hd.R;

/**
 * 首页面中底栏的 button 控件
 *
 */
public class ImageText extends LinearLayout{
	
	private Context context = null;
	private ImageView icon = null;
	private TextView label = null;
	private int checkedColor = Color.rgb(255, 171, 58);
	private int uncheckedColor = Color.GRAY;
	SharedPreferences userPrefs;
	
	/**
	 * This constructor neither inflates nor reads preferences, so icon and label stay null and
	 * setImage and setText do nothing.
	 */
	public ImageText(Context context) {
		super(context);
		this.context = context;
	}
	
	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		userPrefs=context.getSharedPreferences("user", Context.MODE_PRIVATE);
		
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.image_text, this, true);
		
		icon = (ImageView)  findViewById(R.id.imageText_Icon);
		label = (TextView)  findViewById(R.id.imageText_Label);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent evt) {
		// Returning true keeps every touch at this layout, so the icon and label never receive
		// events and the whole button acts as one target.
		return true;
	}
	
	public void setChecked(int index) {
		if (label != null) {
			label.setTextColor(checkedColor);
		}
		int selectImage = -1;
		// Role "U" has selected icons for indexes 1, 2, 4 and 8, and any other role has them for
		// 1, 2 and 4.
		if (userPrefs.getString("Role", "").equals("U")) {
			switch (index) {
			case 1:
				selectImage = R.drawable.ico_mf_sel;
				break;
			case 2:
				selectImage = R.drawable.ico_sj_sel;
				break;
			case 4:
				selectImage = R.drawable.ico_yhm;
				break;
			case 8:
				selectImage = R.drawable.ico_wd_sel;
				break;
			default:
				break;
			}
		}else{
			switch (index) {
			case 1:
				selectImage = R.drawable.bn3_sy_sel;
				break;
			case 2:
				selectImage = R.drawable.bn3_zc_sel;
				break;
			case 4:
				selectImage = R.drawable.bn3_yh_sel;
				break;
			default:
				break;
			}
		}
		if (icon != null) {
			icon.setImageResource(selectImage);
		}
		
		
	}
	
	public void setImage(int image) {
		if (icon != null) {
			icon.setImageResource(image);
		}
	}
	
	public void setText(String txt) {
		if (label != null) {
			label.setText(txt);
			label.setTextColor(uncheckedColor);
		}
	}
}
