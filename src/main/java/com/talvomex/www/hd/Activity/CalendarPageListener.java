package com.talvomex.www.hd.Activity;

import android.support.v4.view.cr;

class CalendarPageListener implements cr {

    final Calendar calendar;

    CalendarPageListener(final Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void a(int arg0) {
        calendar.updateSlideDirection(arg0);

        calendar.refreshCard(arg0);
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
    }

    @Override
    public void b(int arg0) {
    }
}
