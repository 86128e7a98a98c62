/*
 * Supplies the runtime Type ArrayList<CalendarDay>, which CalendarHandler uses to have Gson parse
 * month data into typed calendar days.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.CalendarDay;

import java.util.ArrayList;

class CalendarDayListToken extends TypeToken<ArrayList<CalendarDay>> {
    final CalendarHandler handler;

    CalendarDayListToken(final CalendarHandler handler) {
        this.handler = handler;
    }
}
