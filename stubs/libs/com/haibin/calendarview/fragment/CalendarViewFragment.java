// Stand-in for CalendarView (com.haibin.calendarview): one month as a page of
// CalendarViewPagerFragment. A tap picks a day (OnDateClickListener), a second tap drops it
// (OnDateCancelListener); the host activity implements the listeners.
package com.haibin.calendarview.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.data.CalendarDate;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class CalendarViewFragment extends Fragment {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";

    public interface OnDateClickListener {
        void onDateClick(CalendarDate date);
    }

    public interface OnDateCancelListener {
        void onDateCancel(CalendarDate date);
    }

    private final Set<Integer> picked = new HashSet<>();
    private final TextView[] dayCells = new TextView[32];
    private int year;
    private int month;

    /** The page of one month (1-12). */
    public static CalendarViewFragment newInstance(int year, int month) {
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        CalendarViewFragment fragment = new CalendarViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        year = getArguments().getInt(ARG_YEAR);
        month = getArguments().getInt(ARG_MONTH);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout header = row(root);
        for (String w : WEEK) {
            cell(header, height).setText(w);
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row(root);
            for (int c = 0; c < 7; c++) {
                TextView tv = cell(line, height);
                final int d = r * 7 + c - offset + 1;
                if (d >= 1 && d <= days) {
                    tv.setText(String.valueOf(d));
                    boolean isToday = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1
                            && d == today.get(Calendar.DAY_OF_MONTH);
                    tv.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
                    tv.setOnClickListener(v -> toggle(d));
                    dayCells[d] = tv;
                }
            }
        }
        for (int d : picked) {
            paint(d);
        }
        return root;
    }

    private static LinearLayout row(LinearLayout root) {
        LinearLayout line = new LinearLayout(root.getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }

    private static TextView cell(LinearLayout line, int height) {
        TextView tv = new TextView(line.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        tv.setTextColor(0xFF333333);
        line.addView(tv, new LinearLayout.LayoutParams(0, height, 1));
        return tv;
    }

    private void toggle(int day) {
        CalendarDate date = new CalendarDate(year, month, day);
        if (picked.remove(day)) {
            paint(day);
            if (getActivity() instanceof OnDateCancelListener) {
                ((OnDateCancelListener) getActivity()).onDateCancel(date);
            }
        } else {
            picked.add(day);
            paint(day);
            if (getActivity() instanceof OnDateClickListener) {
                ((OnDateClickListener) getActivity()).onDateClick(date);
            }
        }
    }

    /** Drops every picked day of this page (the pager does it when the month changes). */
    void clearPicked() {
        Set<Integer> days = new HashSet<>(picked);
        picked.clear();
        for (int d : days) {
            paint(d);
        }
    }

    private void paint(int day) {
        TextView tv = dayCells[day];
        if (tv == null) {
            return; // the page's view is not built yet; onCreateView paints it
        }
        if (picked.contains(day)) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(0xFFE8443A);
            tv.setBackground(bg);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackground(null);
            tv.setTextColor(0xFF333333);
        }
    }
}
