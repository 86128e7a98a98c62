/*
 * Keeps PlayBackActivity in step with playback broadcasts. A reject or screen-off ends playback.
 * Seek broadcasts update the seek bar and the time labels. State broadcasts set the paused flag
 * and the play/pause icon. Other actions are ignored.
 */
package com.talvomex.www.hd.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvomex.www.hd.R;

class PlayBackReceiver extends BroadcastReceiver {

	final PlayBackActivity activity;

	PlayBackReceiver(PlayBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.yoosee.P2P_REJECT")) {
			// The hide-controls task starts on its own thread before playback is exited.
			new Thread(activity.hideControlsTask).start();
			activity.exitPlayback();
		} else if (intent.getAction().equals("com.yoosee.PLAYBACK_CHANGE_SEEK")) {
			// Progress updates are skipped while activity.seeking is set, so they don't overwrite
			// the bar while it is being moved.
			if (!activity.seeking) {
				// Missing extras default to 0, which gives an empty bar and zero time labels.
				int max = intent.getIntExtra("max", 0);
				Log.e("max_time", "max_time=" + max);
				int current = intent.getIntExtra("current", 0);
				activity.seekBar.setMax(max);
				activity.seekBar.setProgress(current);
				activity.timeText.setText(activity.formatTime(current));

				activity.totalTimeText.setText(activity.formatTime(max));
			}
		} else if (intent.getAction().equals("com.yoosee.PLAYBACK_CHANGE_STATE")) {
			int state = intent.getIntExtra("state", 0);
			// States 0 and 1 both mean not playing and show the start icon. State 2 shows the
			// pause icon. Any other value changes nothing.
			switch (state) {
			case 0:
				activity.paused = true;
				activity.backButton.setImageResource(R.drawable.player_start);
				break;
			case 1:
				activity.paused = true;
				activity.backButton.setImageResource(R.drawable.player_start);
				break;
			case 2:
				activity.paused = false;
				activity.backButton.setImageResource(R.drawable.player_pause);
				break;
			}
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			activity.exitPlayback();
		}
	}
}
