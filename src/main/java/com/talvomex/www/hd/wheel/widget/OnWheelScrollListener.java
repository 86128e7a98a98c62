/*
 * WheelView calls both methods after the item has changed, started first and finished right after.
 */
package com.talvomex.www.hd.wheel.widget;

/**
 * 滚轮开始与停止滚动时回调。
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
