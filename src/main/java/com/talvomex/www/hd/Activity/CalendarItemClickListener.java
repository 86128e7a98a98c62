/*
 * Item-click listener for a list that holds a reference to the ChooseCalendar activity it was
 * built with.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.AdapterView;

class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCalendar activity;

    CalendarItemClickListener(ChooseCalendar calendar) {
        this.activity = calendar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
}
