/*
 * A ScrollView meant to sit inside another ScrollView, set through parentScrollView. It hands a
 * vertical drag to that parent only once its own content reaches an end in the direction of the
 * drag. With no parent set, it behaves as a plain ScrollView.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可嵌套的 ScrollView
 */
public class ZooScrollView extends ScrollView {

	public ScrollView parentScrollView;
	int lastTouchY;
	private int scrollBackup = 0;
	int touchSlop = 10;

	public ZooScrollView(Context context) {
		super(context);
	}

	/** 获取可滑动范围 */
	private int getScrollRange() {
		return getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - getHeight()) : 0;
	}

	/** 父容器能否可以上下滑动 */
	private void setParentScrollAble(boolean flag) {
		parentScrollView.requestDisallowInterceptTouchEvent(!flag);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (parentScrollView == null) {
			return super.onInterceptTouchEvent(ev);
		} else {
			// A touch starts with the parent blocked from intercepting, and a release lets it
			// intercept again.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				lastTouchY = (int) ev.getY();
				setParentScrollAble(false);
				return super.onInterceptTouchEvent(ev);
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				setParentScrollAble(true);
			}
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View innerView = getChildAt(0);
		if (parentScrollView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
			// height is the maximum scroll. Example: a 1500 px child in a 600 px view gives 900,
			// so dragging up at scroll 900 hands the gesture to the parent and returns false.
			int height = innerView.getMeasuredHeight() - getMeasuredHeight();
			int offset = getScrollY();
			int scrollY = (int) ev.getY();
			if (lastTouchY < scrollY) {
				if (offset <= 0) {
					// 已到顶部，交给父容器滑动
					setParentScrollAble(true);
					return false;
				} else {
					setParentScrollAble(false);
				}
			} else if (lastTouchY > scrollY) {
				if (offset >= height) {
					// 已到底部，交给父容器滑动
					setParentScrollAble(true);
					return false;
				} else {
					setParentScrollAble(false);
				}
			}
			// Updated only while this view keeps the drag.
			lastTouchY = scrollY;
		}
		return super.onTouchEvent(ev);
	}
}
