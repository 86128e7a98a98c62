/*
 * Supplies a wheel's data: the number of items and the view for the item at an index. WheelView
 * always asks for that view with a null convertView.
 */
package com.talvomex.www.hd.wheel.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据：条目数与每个条目的视图。
 */
public abstract class AbstractWheelAdapter {
	public abstract int getItemsCount();

	public abstract View getItem(int index, View convertView, ViewGroup parent);
}
