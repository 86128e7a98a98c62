/*
 * Handles only message code 1. It parses a JSON array of CalendarDay from the "data" bundle entry
 * and appends those days to the calendar's day list. A non-empty month raises loadedCount by one.
 * An empty month shows a toast saying no construction is scheduled for that month, and leaves days
 * and loadedCount unchanged.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.CalendarDay;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

class CalendarHandler extends Handler {

    final Calendar calendar;

    CalendarHandler(final Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            // This fresh list is replaced by the parse result two steps later.
            calendar.otherDays = new ArrayList<CalendarDay>();
            Bundle data = msg.getData();
            Type type = new CalendarDayListToken(this).getType();
            Gson gson = new Gson();

            calendar.otherDays = gson.fromJson(data.getString("data"), type);

            // Only months that return days are counted. For example, a response with 30 days adds
            // 30 entries to days and 1 to loadedCount.
            if (calendar.otherDays.size() > 0) {
                calendar.loadedCount += 1;

                calendar.days.addAll(calendar.otherDays);
            } else {
                AppUtils.showToast(calendar, "此月没有施工安排");
            }
        }
    }
}
