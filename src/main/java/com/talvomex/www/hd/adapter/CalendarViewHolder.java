/*
 * Holds the views found in one inflated calendar-day page so SignInCalendarAdapter can fill a
 * recycled page without looking each view up again; it keeps a reference back to that adapter.
 */
package com.talvomex.www.hd.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class CalendarViewHolder {
    final SignInCalendarAdapter adapter;
    boolean loaded;
    TextView monthText;
    TextView dayText;
    TextView yearText;
    TextView todayTaskText;
    TextView finishedTaskText;
    TextView tomorrowTaskText;
    ScrollView scrollView;
    RelativeLayout container;
    ImageButton closeButton;

    CalendarViewHolder(SignInCalendarAdapter adapter) {
         this.adapter = adapter;
    }
}
