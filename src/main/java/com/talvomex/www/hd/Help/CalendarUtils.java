/*
 * Date arithmetic for a month calendar grid: today's year, month and day from the default
 * Calendar, the number of days in a month with the Gregorian leap-year rule, whether a CustomDate
 * lies in the current month, and the 0-based weekday of a month's first day, which indexes
 * weekdayNames (Sunday first).
 */
package com.talvomex.www.hd.Help;

import android.annotation.SuppressLint;

import com.talvomex.www.hd.Entity.CustomDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    public static int getCurrentYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }

    public static int getDaysInMonth(int year, int month) {
        // Any month above 12 becomes January of the next year and any below 1 becomes December of
        // the previous one, so callers can pass month + 1 or month - 1, e.g. (2024, 0) gives
        // December 2023 with 31 days.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;
        // Divisible by 4 but not by 100, or divisible by 400: 2024 and 2000 are leap years, 1900
        // is not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arr[1] = 29; // 闰年2月29天
        }

        try {
            days = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }

        return days;
    }

    public static boolean isCurrentMonth(CustomDate date) {

        if (date.year == getCurrentYear() && date.month == getCurrentMonth()) {

            return true;
        } else {

            return false;
        }

    }

    public static int getCurrentMonth() {
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives the 1..12 range that isCurrentMonth
        // compares against CustomDate.month.
        return instance.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.DATE);
    }

    /**
     * 得到指定月的第一天是周几
     */

    public static int getFirstWeekdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.setTime(getMonthStartDate(year, month));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 yields 0..6, matching the order
        // of weekdayNames.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return week;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getMonthStartDate(int year, int month) {
        // Zero-pads the month so that, e.g., (2024, 3) parses "2024-03-01" as midnight in the
        // default time zone; a parse failure is only printed and leaves null.
        String monthStr = month > 9 ? month + "" : "0" + month;
        String dateStr = year + "-" + monthStr + "-01";
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return date;
    }

    public static String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};
}
