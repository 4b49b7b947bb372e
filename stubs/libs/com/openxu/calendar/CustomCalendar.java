// Stand-in for CustomCalendar (com.openxu.calendar): a month view, its title "yyyy年MM月" over a
// Sunday-first grid, opening on this month; each day given to refreshDate shows its attendance
// (休 day off, 缺勤 absent, 出勤 attended, 病假 / 事假 leave) under its number.
package com.openxu.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openxu.calendar.bean.DateDetailBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CustomCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private int year;
    private int month;
    private List<DateDetailBean> details = new ArrayList<>();

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        int pad = dp(10);
        title.setPadding(0, pad, 0, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout header = row(context);
        for (String w : WEEK) {
            cell(header, dp(30)).setText(w);
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row(context);
            for (int c = 0; c < 7; c++) {
                cells[r * 7 + c] = cell(line, dp(48));
            }
        }
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        layoutDays();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private LinearLayout row(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private static TextView cell(LinearLayout line, int height) {
        TextView tv = new TextView(line.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setTextColor(0xFF999999);
        line.addView(tv, new LayoutParams(0, height, 1));
        return tv;
    }

    /** Shows the month named like "2024年03月"; its days have no attendance until refreshDate. */
    public void setMonth(String yearMonth) {
        int y = yearMonth.indexOf('年');
        year = Integer.parseInt(yearMonth.substring(0, y).trim());
        month = Integer.parseInt(yearMonth.substring(y + 1, yearMonth.indexOf('月')).trim());
        details = new ArrayList<>();
        layoutDays();
    }

    /** The attendance of the shown month's days. */
    public void refreshDate(List<DateDetailBean> dateList) {
        details = dateList;
        layoutDays();
    }

    private void layoutDays() {
        title.setText(String.format(Locale.CHINA, "%d年%02d月", year, month));
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int d = i - offset + 1;
            TextView tv = cells[i];
            if (d < 1 || d > days) {
                tv.setText("");
                continue;
            }
            String mark = null;
            int color = 0xFF333333;
            for (DateDetailBean bean : details) {
                if (bean.getDay() != d) {
                    continue;
                }
                if (bean.getType() == 3) {
                    mark = "休";
                    color = 0xFF999999;
                } else if (bean.getState() == 1) {
                    mark = "缺勤";
                    color = 0xFFE8443A;
                } else if (bean.getState() == 2) {
                    mark = "出勤";
                    color = 0xFF2EAF5E;
                } else if (bean.getState() == 3) {
                    mark = "病假";
                    color = 0xFFF5A623;
                } else if (bean.getState() == 4) {
                    mark = "事假";
                    color = 0xFFF5A623;
                }
            }
            tv.setText(mark == null ? String.valueOf(d) : d + "\n" + mark);
            tv.setTextColor(color);
        }
    }
}
