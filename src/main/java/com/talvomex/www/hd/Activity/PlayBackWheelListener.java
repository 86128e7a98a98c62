/*
 * Scroll listener for the BigWindow date wheels. It sets BigWindow.scrolling for the length of a
 * scroll. At both the start and the end it recomputes the day range and rebuilds the date string,
 * so they match the wheels' positions.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.View.BigWindow;
import com.talvomex.www.hd.wheel.widget.OnWheelScrollListener;
import com.talvomex.www.hd.wheel.widget.WheelView;

class PlayBackWheelListener implements OnWheelScrollListener {

	final BigWindow activity;

	PlayBackWheelListener(BigWindow activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		activity.scrolling = true;
		activity.updateDayRange();
		activity.buildDateString();
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.scrolling = false;
		activity.updateDayRange();
		activity.buildDateString();
	}
}
