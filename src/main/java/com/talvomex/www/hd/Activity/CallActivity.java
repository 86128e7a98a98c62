/*
 * Places a camera call and shows a ringing animation until the call is answered or ends. onCreate
 * reads the call parameters from the intent and registers CallStateReceiver for the P2P accept,
 * ready and reject broadcasts and for screen-off. It then hooks a PhoneCallMonitor whose
 * CallFinishListener reacts to phone calls, and only after that dials through s.a().call.
 * onDestroy undoes the receiver and the monitor callback.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.p2p.core.s;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.manager.PhoneCallMonitor;

/**
 * 呼叫摄像头：显示呼叫动画，摄像头接通后由 CallStateReceiver 打开实时画面。
 */
public class CallActivity extends Activity {
	Context context;
	int callType;
	String callId;
	String password;
	int contactType;
	boolean isSupportOpenDoor;
	CallStateReceiver receiver;
	PhoneCallMonitor phoneCallMonitor;

	public void go(View view) {
		endCall();
	}

	/**
	 * Calls s.a().d() before finish; go routes the button here.
	 */
	void endCall() {
		s.a().d();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call);
		context = this;
		Intent intent = getIntent();
		// type defaults to 1 and contactType to 0 when the caller omits them.
		callType = intent.getIntExtra("type", 1);
		callId = intent.getStringExtra("callId");
		password = intent.getStringExtra("password");
		contactType = intent.getIntExtra("contactType", 0);
		((TextView) findViewById(R.id.call_name)).setText(intent.getStringExtra("contactName") == null ? callId
				: intent.getStringExtra("contactName"));
		ImageView calling = (ImageView) findViewById(R.id.call_anim);
		AnimationDrawable animation = (AnimationDrawable) calling.getDrawable();
		// Starting the animation is handed to AnimationStartListener, which runs on the view's
		// next pre-draw pass.
		calling.getViewTreeObserver().addOnPreDrawListener(new AnimationStartListener(this, animation));

		receiver = new CallStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yoosee.P2P_ACCEPT");
		filter.addAction("com.yoosee.P2P_READY");
		filter.addAction("com.yoosee.P2P_REJECT");
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(receiver, filter);
		phoneCallMonitor = new PhoneCallMonitor(this);
		phoneCallMonitor.setCallback(new CallFinishListener(this));
		phoneCallMonitor.listen();
		// Dialling comes last so the receiver and the phone monitor are already in place when the
		// first call-state broadcast arrives.
		s.a().call(callId, password, callType);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every registration made in onCreate is undone here, so the pairs must stay matched if
		// either side changes.
		phoneCallMonitor.clearCallback();
		unregisterReceiver(receiver);
	}
}
