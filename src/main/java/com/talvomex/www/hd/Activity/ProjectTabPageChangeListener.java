/*
 * ViewPager listener that restyles the details screen's two tab buttons, so the one matching the
 * page being shown looks selected.
 */
package com.talvomex.www.hd.Activity;

import android.support.v4.view.ViewPager;

import com.talvomex.www.hd.R;

/**
 * Only onPageScrolled is filled in; the other two callbacks do nothing.
 */
class ProjectTabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final ProjectDetails details;
	
	ProjectTabPageChangeListener(ProjectDetails details)
	{
		this.details = details;
	}
	@Override
	public void onPageSelected(int value) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// onPageScrolled reports the leftmost visible page, so during a swipe from page 0 to page
		// 1 the position stays 0 until page 1 has fully arrived. Positions other than 0 and 1
		// change nothing.
		if(position == 0)
		{
			// Page 0 gives the schedule tab the selected background and white text, and gives the
			// info tab the unselected drawable and accent-coloured text.
			details.scheduleTabButton.setBackgroundResource(R.color.tab_selected);
			details.scheduleTabButton.setTextColor(details.getResources().getColor(R.color.white));
			details.infoTabButton.setBackgroundResource(R.drawable.tab_notselected);
			details.infoTabButton.setTextColor(details.getResources().getColor(R.color.tab_selected));
		}
		else if(position == 1)
		{
			// Page 1 swaps the two styles, with the schedule tab's background set from a literal
			// resource id.
			details.scheduleTabButton.setBackgroundResource(2130837666);
			details.infoTabButton.setBackgroundResource(R.color.tab_selected);
			details.infoTabButton.setTextColor(details.getResources().getColor(R.color.white));
			details.scheduleTabButton.setTextColor(details.getResources().getColor(R.color.tab_selected));
		}
	}

	@Override
	public void onPageScrollStateChanged(int value) 
	{
		
	}

}
