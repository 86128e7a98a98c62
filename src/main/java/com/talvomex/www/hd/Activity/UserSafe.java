/*
 * Account security menu whose go handler, bound to views by id, closes the screen or opens the
 * password or phone-number editors through implicit actions passed to AppUtils.startAction with an
 * empty Bundle.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

public class UserSafe extends Activity {
	TextView headerTitle;
	TextView itemText;
    public void go(View v){
    	switch(v.getId()){
    	case R.id.header_left:
    		this.finish();
    		break;
    	case R.id.safe_edit_pwd:
    		AppUtils.startAction(this, "android.talvomex.hd.toeditpwd", new Bundle());
    		break;
    	// In this layout the row with id user_safe opens the phone-number editor.
    	case R.id.user_safe:
    		AppUtils.startAction(this, "android.talvomex.hd.toeditphone", new Bundle());
    		break;
    	
    	}
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_safe);
		AppUtils.initTintManager(this);
		headerTitle = (TextView) this.findViewById(R.id.header_title);
		headerTitle.setText(R.string.back);
		itemText=(TextView) this.findViewById(R.id.title);
		itemText.setText(R.string.accountSecurity);
		
	}

}
