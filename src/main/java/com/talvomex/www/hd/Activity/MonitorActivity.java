/*
 * Shows a camera's live view and hangs up through hangUp when the button is pressed, the camera
 * rejects, or the screen turns off. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.p2p.core.s;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.AppUtils;

/**
 * 工地摄像头的实时画面；挂断、对方断开或锁屏时结束。
 */
public class MonitorActivity extends Activity {
	String callId;
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the reject broadcast shows its msg extra as a toast; screen-off hangs up
			// without one.
			if (intent.getAction().equals("com.yoosee.P2P_REJECT")) {
				AppUtils.showToast(MonitorActivity.this, intent.getStringExtra("msg"));
			}
			hangUp();
		}
	};

	public void go(View view) {
		hangUp();
	}

	/**
	 * Calls s.a().d() before finish, and serves as the single exit path for both the button and
	 * the receiver.
	 */
	void hangUp() {
		s.a().d();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p2p_monitor);
		// The title shows "Cam" followed by this id, so "123" appears as "Cam123".
		callId = getIntent().getStringExtra("callId");
		((TextView) findViewById(R.id.monitor_name)).setText("Cam" + callId);
		IntentFilter filter = new IntentFilter("com.yoosee.P2P_REJECT");
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
