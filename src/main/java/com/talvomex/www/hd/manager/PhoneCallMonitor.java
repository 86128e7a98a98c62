/*
 * Registers a CallStateListener with the TelephonyManager and holds the callback that listener
 * invokes when the phone rings.
 */
package com.talvomex.www.hd.manager;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneCallMonitor {

	Context context;
	public PhoneCallMonitor(Context context) {
		this.context = context;
	}
	public void listen(){
			TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
			CallStateListener callStateListener = new CallStateListener(this);
			manager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}
	 /**
	  * May be null. The listener checks it on each ringing event, so it can be set or cleared at
	  * any time.
	  */
	 RingingCallback callback;
	 public void setCallback(RingingCallback callback) {
		 this.callback = callback;
	 }
	 public void clearCallback() {
		 callback = null;
	 }
	

}
