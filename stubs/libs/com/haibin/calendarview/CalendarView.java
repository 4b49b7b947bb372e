// Stand-in for CalendarView (com.haibin.calendarview): a month grid (Sunday first) that marks the
// days given to setSchemeDate in their scheme colour, selects a day on a tap or when the month
// moves (the 1st, or today for scrollToCurrent) and reports it, with its lunar date, to
// OnCalendarSelectListener; OnYearChangeListener hears when the shown year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿"};
    private static final String[] LUNAR_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final int SELECT_COLOR = 0xFFE8443A;

    public interface OnCalendarSelectListener {
        /**
         * In this stub no code path calls onCalendarOutOfRange, because it sets no minimum or
         * maximum date. In the CalendarView library it is called when a tapped day falls outside
         * the set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout header = row(context);
        for (String w : WEEK) {
            TextView tv = cell(context, header, height);
            tv.setText(w);
            tv.setTextColor(0xFF999999);
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row(context);
            for (int c = 0; c < 7; c++) {
                final TextView tv = cell(context, line, height);
                tv.setOnClickListener(v -> {
                    if (v.getTag() != null) {
                        select((Integer) v.getTag(), true);
                    }
                });
                cells[r * 7 + c] = tv;
            }
        }
        year = curYear;
        month = curMonth;
        selected = day(curYear, curMonth, curDay);
        layoutDays();
    }

    private LinearLayout row(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private static TextView cell(Context context, LinearLayout line, int height) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        line.addView(tv, new LayoutParams(0, height, 1));
        return tv;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Reports the selected day at once (not as a click), then each new selection. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their scheme colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<>();
        layoutDays();
    }

    /**
     * The smoothScroll argument is ignored here and in scrollToNext, so the month always changes
     * at once with no animation. In the CalendarView library, true scrolls the pager smoothly to
     * the neighbouring month.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1);
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth, curDay);
    }

    private void showMonth(int newYear, int newMonth, int selectDay) {
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(newYear);
        }
        select(selectDay, false);
    }

    private void select(int d, boolean isClick) {
        selected = day(year, month, d);
        layoutDays();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        c.setLunar(lunar(y, m, d));
        return c;
    }

    private void layoutDays() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = cells[i];
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                tv.setText("");
                tv.setTag(null);
                tv.setClickable(false);
                tv.setBackground(null);
                continue;
            }
            tv.setText(String.valueOf(d));
            tv.setTag(d);
            tv.setClickable(true);
            boolean today = year == curYear && month == curMonth && d == curDay;
            tv.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
            Calendar scheme = schemes.get(day(year, month, d).toString());
            boolean isSelected = selected.getYear() == year && selected.getMonth() == month && selected.getDay() == d;
            GradientDrawable bg = null;
            if (scheme != null || isSelected) {
                bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(scheme != null ? scheme.getSchemeColor() : Color.TRANSPARENT);
                if (isSelected) {
                    bg.setStroke(4, SELECT_COLOR);
                }
            }
            tv.setBackground(bg);
            tv.setTextColor(scheme != null ? Color.WHITE : today ? SELECT_COLOR : 0xFF333333);
        }
    }

    /** The Chinese lunar date of a Gregorian day, e.g. 正月初一, 闰四月廿三. */
    static String lunar(int y, int m, int d) {
        java.util.Calendar noon = java.util.Calendar.getInstance();
        noon.clear();
        noon.set(y, m - 1, d, 12, 0);
        ChineseCalendar cc = new ChineseCalendar();
        cc.setTimeInMillis(noon.getTimeInMillis());
        int lm = cc.get(ChineseCalendar.MONTH);
        int ld = cc.get(ChineseCalendar.DAY_OF_MONTH);
        String monthText = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + LUNAR_MONTHS[lm];
        String dayText;
        if (ld == 10) {
            dayText = "初十";
        } else if (ld == 20) {
            dayText = "二十";
        } else if (ld == 30) {
            dayText = "三十";
        } else {
            dayText = LUNAR_TENS[ld / 10] + LUNAR_UNITS[ld % 10];
        }
        return monthText + dayText;
    }
}
