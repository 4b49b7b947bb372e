/*
 * Lets the user pick leave days on a month calendar shown by a CalendarViewPagerFragment and
 * returns them to the caller as text extras. The date-click and cancel callbacks keep mListDate in
 * step with the user's picks, and each page change clears it. On save, the four listToString
 * helpers each turn the same list into one string, and the activity finishes with RESULT_OK. The
 * back, today and next-month buttons either close the page or drive the fragment through the
 * fragment field that initFragment sets.
 */
package com.fenlelia.ikindergarten.view.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.haibin.calendarview.data.CalendarDate;
import com.haibin.calendarview.fragment.CalendarViewFragment;
import com.haibin.calendarview.fragment.CalendarViewPagerFragment;
import com.haibin.calendarview.utils.CalendarUtils;
import com.haibin.calendarview.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假日历 页面
 */
public class LeaveCalendarActivity extends AppCompatActivity implements
        CalendarViewPagerFragment.OnPageChangeListener, CalendarViewFragment.OnDateClickListener,
        CalendarViewFragment.OnDateCancelListener {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    @BindView(R.id.btn_thisDay)
    Button btnThisDay;

    @BindView(R.id.title_click_back)
    RelativeLayout title_click_back;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.im_nextMonth)
    ImageView imNextMonth;

    CalendarViewPagerFragment fragment;

    /**
     * Selected dates, in the order they were clicked. onDateClick appends without checking for
     * duplicates, and onPageChange empties it.
     */
    private List<CalendarDate> mListDate = new ArrayList<>();  //天

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leave_calender);
        // Must run before any bound field is used, because titleText and tvDate stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        titleText.setText("选择请假时间");
        // Starts as year-month-day. After the first page change, onPageChange replaces it with
        // year-month only.
        tvDate.setText(DateUtils.getYear()+"-"+DateUtils.getMonth()+"-"+DateUtils.getDay());

        // Sets the fragment field, so the today and next-month buttons do nothing until this has
        // run (they check for null).
        initFragment();
    }

    @OnClick({ R.id.rl_save, R.id.btn_thisDay, R.id.title_click_back ,R.id.im_nextMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_click_back:
                LeaveCalendarActivity.this.finish();
                break;

            case R.id.btn_thisDay:
                if (fragment != null) {
                    fragment.setThisDay();
                }
                break;

            case R.id.im_nextMonth:
                if (fragment != null) {
                    fragment.setNext();
                }
                break;

            case R.id.rl_save:
                // With no dates picked, a toast is shown and the activity stays open. Nothing is
                // returned.
                if (mListDate.size() == 0) {
                    ToastUtil.getInstance().showToast("您未选择请假日期");
                } else {
                    intentResult();
                }
                break;

            default:
                break;
        }
    }

    private void intentResult() {
        Intent result = new Intent();
        // Each extra is built from the same list in the same order, so entry i of every string is
        // the same date. For days 5 and 12 of month 3, Month is "3-3-" and Day is "5,12,", each
        // with a trailing separator.
        result.putExtra("LeaveCalendarList", ""+ listToString(mListDate));
        result.putExtra("LeaveCalendarListYear", ""+ listToStringYear(mListDate));
        result.putExtra("LeaveCalendarListMonth", ""+ listToStringMonth(mListDate));
        result.putExtra("LeaveCalendarListDay", ""+ listToStringDay(mListDate));

        LogUtils.e("intent-LeaveCalendarList", ""+ listToString(mListDate));
        LogUtils.e("intent-LeaveCalendarListYear", ""+ listToStringYear(mListDate));
        LogUtils.e("intent-LeaveCalendarListMonth", ""+ listToStringMonth(mListDate));
        LogUtils.e("intent-LeaveCalendarListDay", ""+ listToStringDay(mListDate));

        // The result must be set before finish() so the calling activity receives it.
        setResult(RESULT_OK, result);
        finish();
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The assignment inside replace() keeps the field pointing at the fragment that was just
        // added.
        transaction.replace(R.id.fl_content, fragment = CalendarViewPagerFragment.newInstance());
        transaction.commit();
    }

    @Override
    public void onPageChange(int year, int month) {
        tvDate.setText(year+"-"+month);
        // Clearing here means a saved selection only ever covers the month currently on screen.
        mListDate.clear();
        LogUtils.d("************", "-----------------");
    }

    @Override
    public void onDateClick(CalendarDate date) {
        mListDate.add(date);
        LogUtils.e("mListDate__onDateClick", listToString(mListDate));
        LogUtils.e("mListDate__onDateClick", "mListDate.size()==" + mListDate.size());
    }

    @Override
    public void onDateCancel(CalendarDate date) {
        int size = mListDate.size();
        for (int i = 0; i < size; i++) {
            // Matches by day-of-month only and removes just the first match. The break also stops
            // the loop from running on with the stale size after the removal.
            if (mListDate.get(i).getSolar().solarDay == date.getSolar().solarDay) {
                mListDate.remove(i);
                break;
            }
        }

        LogUtils.e("mListDate__onDateCancel-", listToString(mListDate));
        LogUtils.e("mListDate__onDateClick", "mListDate.size()==" + mListDate.size());
    }

    //拼接成字符串
    private static String listToString(List<CalendarDate> mListDate) {
        StringBuffer result = new StringBuffer();

        for (CalendarDate str : mListDate) {
            // Each entry becomes year-month-day-weekday, with the weekday taken from
            // CalendarUtils.dateToWeek, followed by three tabs, including after the last entry.
            result.append(str.getSolar().solarYear + "-" + str.getSolar().solarMonth + "-" + str.getSolar().solarDay+"-"+CalendarUtils.dateToWeek(str.getSolar().solarYear+"-"+str.getSolar().solarMonth+"-"+str.getSolar().solarDay));
            result.append("\t\t\t");
        }
        return result.toString();
    }

    private static String listToStringYear(List<CalendarDate> mListDate) {
        StringBuffer result = new StringBuffer();

        for (CalendarDate str : mListDate) {
            result.append(str.getSolar().solarYear);
            result.append("-");
        }
        return result.toString();
    }

    private static String listToStringMonth(List<CalendarDate> mListDate) {
        StringBuffer result = new StringBuffer();

        for (CalendarDate str : mListDate) {
            result.append(str.getSolar().solarMonth);
            result.append("-");
        }
        return result.toString();
    }

    private static String listToStringDay(List<CalendarDate> mListDate) {
        StringBuffer result = new StringBuffer();

        for (CalendarDate str : mListDate) {
            // Days are separated by commas, whereas years and months use dashes.
            result.append(str.getSolar().solarDay);
            result.append(",");
        }
        return result.toString();
    }

}
