/*
 * Forwards ViewPager page selections to Calendar. It updates the slide direction from the new page
 * index, then refreshes the card for that index. Scroll progress and state callbacks are ignored.
 */
package com.talvomex.www.hd.Activity;

import android.support.v4.view.ViewPager;

class CalendarPageListener implements ViewPager.OnPageChangeListener {

    final Calendar calendar;

    CalendarPageListener(final Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onPageSelected(int arg0) {
        calendar.updateSlideDirection(arg0);

        calendar.refreshCard(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
