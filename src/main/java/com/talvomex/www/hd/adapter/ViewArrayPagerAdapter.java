/*
 * Pager adapter over a fixed array of views: each page is the array element at its position, added
 * to the ViewPager when needed and removed when destroyed. A page's object is its view, so
 * isViewFromObject compares by identity.
 */
package com.talvomex.www.hd.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class ViewArrayPagerAdapter<V extends View> extends PagerAdapter{

	private V[] views;
	
	public ViewArrayPagerAdapter(V[] views){
		this.views = views;
	}
	
	@Override
	public int getCount() {
		return views.length;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// When every view is already a child, the view for this position is removed first so the
		// same view is never added twice.
		if(((ViewPager)container).getChildCount() == views.length){
            ((ViewPager) container).removeView(views[position % views.length]);
        }
        ((ViewPager) container).addView(views[position % views.length], 0);
        // The modulo leaves position unchanged here, because the count equals the array length.
        return views[position % views.length];

	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	
	public V[] getViews() {
		return views;
	}
}
