// Stand-in for CalendarView (com.haibin.calendarview): months 1900-2100 in a ViewPager of
// CalendarViewFragment pages, opening on this month. A move to another month drops the picked
// days and tells the host activity (OnPageChangeListener) the year and month now shown.
package com.haibin.calendarview.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

public class CalendarViewPagerFragment extends Fragment {
    private static final int FIRST_YEAR = 1900;
    private static final int MONTHS = 201 * 12;

    public interface OnPageChangeListener {
        void onPageChange(int year, int month);
    }

    private ViewPager pager;

    public static CalendarViewPagerFragment newInstance() {
        return new CalendarViewPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CalendarViewFragment.newInstance(FIRST_YEAR + position / 12, position % 12 + 1);
            }

            @Override
            public int getCount() {
                return MONTHS;
            }
        });
        pager.setCurrentItem(thisMonth(), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (Fragment page : getChildFragmentManager().getFragments()) {
                    if (page instanceof CalendarViewFragment) {
                        ((CalendarViewFragment) page).clearPicked();
                    }
                }
                if (getActivity() instanceof OnPageChangeListener) {
                    ((OnPageChangeListener) getActivity()).onPageChange(FIRST_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
        return pager;
    }

    private static int thisMonth() {
        Calendar today = Calendar.getInstance();
        return (today.get(Calendar.YEAR) - FIRST_YEAR) * 12 + today.get(Calendar.MONTH);
    }

    /** Goes back to this month. */
    public void setThisDay() {
        pager.setCurrentItem(thisMonth());
    }

    /** Goes to the next month. */
    public void setNext() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
}
