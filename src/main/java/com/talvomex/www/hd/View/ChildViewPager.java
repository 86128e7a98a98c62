/*
 * Lets a ViewPager with more than one child page inside a scrolling parent by asking the parent
 * not to intercept touches from down until up or cancel.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可在父ScrollView之中内嵌使用的ViewPager
 * Force ViewPager work well in ScrollView.<br>
 * It's works for HorizontalScrollView and other custom scroll view.
 */
public class ChildViewPager extends ViewPager {

	PointF downPoint = new PointF();
	PointF currentPoint = new PointF();

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With at most one child there is nothing to page, so touches get the default handling and
		// the parent may intercept them.
		if(getChildCount()<=1){
			return super.onTouchEvent(event);
		}
		currentPoint.x = event.getX();
		currentPoint.y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = event.getX();
			downPoint.y = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			getParent().requestDisallowInterceptTouchEvent(false);
			// A release at exactly the down position is consumed without reaching ViewPager.
			if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y) {
				return true;
			}
		}
		// Every other event is passed on to ViewPager but always reported as handled.
		super.onTouchEvent(event);
		return true;
	}

}
