/*
 * Vertical wheel showing the current item with one neighbour above and one below. setCurrentItem
 * rebuilds the child views from the adapter. scroll changes the item and then notifies the
 * listeners, and onTouchEvent turns the drag between ACTION_DOWN and ACTION_UP into a scroll. In
 * cyclic mode indexes wrap around; otherwise they are clamped to the ends.
 */
package com.talvomex.www.hd.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示当前项及其上下各一项，上下拖动换项，可首尾循环。
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 3;
	private AbstractWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private float touchY;
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
		// Keeps the current index when it still fits the new adapter. With 3 items, an old index
		// of 5 becomes 2.
		setCurrentItem(Math.min(currentItem, adapter.getItemsCount() - 1));
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		// The double modulo also wraps negative indexes. With 5 items cyclic, -1 becomes 4 and 7
		// becomes 2; not cyclic, -1 becomes 0 and 7 becomes 4.
		currentItem = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		// The children are rebuilt on every change rather than reused.
		removeAllViews();
		for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
			// Without cycling, the first item has no row above it and the last has none below, so
			// only two children appear there.
			if (cyclic || (i >= 0 && i < count)) {
				addView(adapter.getItem((i % count + count) % count, null, this));
			}
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * 滚动若干项（正数向后）：先换项，再通知监听者。
	 */
	public void scroll(int itemsToScroll, int time) {
		// The item changes first, so listeners already see the new getCurrentItem in both
		// callbacks.
		setCurrentItem(currentItem + itemsToScroll);
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
			// Drag distance is counted in thirds of the view height. In a 300-pixel view, dragging
			// up 160 pixels gives round(1.6) = 2 items forward, and dragging down 40 pixels rounds
			// to 0, which does nothing.
			int items = Math.round((touchY - event.getY()) / (getHeight() / (float) VISIBLE_ITEMS));
			if (items != 0) {
				scroll(items, 0);
			}
		}
		return true;
	}
}
