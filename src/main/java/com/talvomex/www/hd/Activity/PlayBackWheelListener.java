package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.wheel.widget.OnWheelScrollListener;
import com.talvomex.www.hd.wheel.widget.WheelView;

/**
 * The flag is set before both refresh calls, so they see the current scrolling state at start and
 * end.
 */
class PlayBackWheelListener implements OnWheelScrollListener {

	final PlayBackListActivity activity;

	PlayBackWheelListener(PlayBackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		activity.wheelScrolling = true;
		activity.refreshWheels();
		activity.refreshSelectedTime();
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.wheelScrolling = false;
		activity.refreshWheels();
		activity.refreshSelectedTime();
	}
}
