/*
 * Pager adapter over a list of views that adds a page's view on instantiate and removes it on
 * destroy, using the view itself as the page object.
 */
package com.talvomex.www.hd.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter{

	ArrayList<View> views;
	ArrayList<View> extraViews;
	
	public ViewListPagerAdapter(ArrayList<View> views,ArrayList<View> extraViews){
		this.views = views;
		this.extraViews = extraViews;
	}
	
	@Override
	public int getCount() {
		return views.size();
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is removed by position from the list, not from the object passed in.
		container.removeView(views.get(position));
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
