/*
 * Called by CallStateListener, through PhoneCallMonitor, when the phone starts ringing.
 */
package com.talvomex.www.hd.manager;

public interface RingingCallback {
	public void onRinging();
}
