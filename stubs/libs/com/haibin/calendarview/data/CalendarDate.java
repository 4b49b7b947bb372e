// Stand-in for CalendarView (com.haibin.calendarview): a day picked in a CalendarViewFragment,
// carrying its Gregorian (solar) date.
package com.haibin.calendarview.data;

public class CalendarDate {
    private final Solar solar;

    public CalendarDate(int year, int month, int day) {
        solar = new Solar();
        solar.solarYear = year;
        solar.solarMonth = month;
        solar.solarDay = day;
    }

    public Solar getSolar() {
        return solar;
    }

    /** The Gregorian date; month 1-12. */
    public static class Solar {
        public int solarYear;
        public int solarMonth;
        public int solarDay;
    }
}
