/*
 * Shows a contact ID screen whose go handler copies a fixed ID to the system clipboard as plain
 * text when the copy button is tapped, confirming with a toast; tapping the image view closes the
 * screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

public class WeChat extends Activity {
	Button copyButton;
	private ClipboardManager clipboardManager=null;
	
	private void copyWeChatId(){
		// The clipboard service is fetched on the first copy and kept for later taps.
		if(clipboardManager==null){
			
			clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		}
		 // "simple text" is only the clip's label; the copied value is the second argument.
		 ClipData clip = ClipData.newPlainText("simple text", "example_wechat");
		 clipboardManager.setPrimaryClip(clip);
	}
	
	public void go(View v){
		if(v.getId()==R.id.item_image){
			finish();
		}else if(v.getId()==R.id.copy_button){
			copyWeChatId();
			AppUtils.showToast(this, "复制成功");
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.we_chat);
		AppUtils.initTintManager(this);
		copyButton=(Button) this.findViewById(R.id.copy_button);
	}

}
