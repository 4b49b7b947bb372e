// Stand-in for CalendarView (com.haibin.calendarview): weekday of a date.
package com.haibin.calendarview.utils;

import java.util.Calendar;

public class CalendarUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The weekday of "year-month-day" (e.g. "2024-3-5" or "2024-03-05"), e.g. 星期二. */
    public static String dateToWeek(String date) {
        String[] parts = date.split("-");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
