/*
 * Lets the Back key stop a pending playback load while the loading dialog has focus.
 */
package com.talvomex.www.hd.adapter;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PlaybackKeyListener implements DialogInterface.OnKeyListener {

	final PlaybackItemClickListener owner;

	PlaybackKeyListener(PlaybackItemClickListener listener) {
		owner = listener;
	}

	public boolean onKey(DialogInterface dialoginterface, int i,
			KeyEvent keyevent) {
		// Consumes Back key-down even when not loading. Key-up and other
		// keys pass through.
		if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// owner.owner is the fragment. While a load is pending, this cancels its dialog,
			// clears the flag set by PlaybackItemClickListener and then calls d() on the shared
			// P2P core object.
			if (owner.owner.isLoading) {
				owner.owner.loadingDialog.cancel();
				owner.owner.isLoading = false;
				com.p2p.core.s.a().d();
			}
			return true;
		} else {
			return false;
		}
	}
}
