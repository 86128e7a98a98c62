package com.talvomex.www.hd.adapter;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Handles the Back key on the playback loading dialog.
 */
class PlaybackKeyListener implements DialogInterface.OnKeyListener {

	final PlaybackItemClickListener owner;

	PlaybackKeyListener(PlaybackItemClickListener playbackitemclicklistener) {
		owner = playbackitemclicklistener;
	}

	public boolean onKey(DialogInterface dialoginterface, int i,
			KeyEvent keyevent) {
		// Consumes Back key-down (action 0, key code 4) even when not loading. Key-up and other
		// keys pass through.
		if (keyevent.getAction() == 0 && keyevent.getKeyCode() == 4) {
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
