/*
 * Shows one student's attendance and leave on a month calendar. Selecting a date stores its year,
 * month and day, then asks the presenter for that month's day states. On a successful reply it
 * requests the record list for the stored day and colours each returned day on the calendar. The
 * day-list reply switches the lower panel between a rest-day card, the record list and absence
 * cards. A LeaveAuditEventBus event repeats the month request for the stored date, and the
 * EventBus registration made in initView is released in onDestroy.
 */
package com.fenlelia.ikindergarten.view.attendance.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceDayBean;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceListBean;
import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditEventBus;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.attendance.AttendanceMonthPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.attendance.adapter.AttendanceListAdapter;
import com.fenlelia.ikindergarten.view.attendance.impl.IAttendanceMonthView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/*
 *以日历的形式显示 考勤情况和请假情况 并显示请假的类型
 * */
public class AttendanceCalendarActivity extends BaseActivity<IAttendanceMonthView, AttendanceMonthPresenter> implements IAttendanceMonthView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    /**
     * Year of today or of the last selected date; set in initData and onCalendarSelect.
     */
    private int mYear;
    /**
     * Kept from initPresenter so the request helpers can call it directly.
     */
    private AttendanceMonthPresenter presenter;
    @BindView(R.id.tv_monthDay)
    TextView tvMonthDay;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.ibCalendar)
    ImageView ibCalendar;
    @BindView(R.id.rlTool)
    RelativeLayout rlTool;
    @BindView(R.id.im_lastMonth)
    LinearLayout im_lastMonth;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.im_nextMonth)
    LinearLayout im_nextMonth;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_type_title)
    TextView tv_type_title;
    @BindView(R.id.tv_type_text)
    TextView tv_type_text;
    @BindView(R.id.type_view)
    View type_view;
    @BindView(R.id.list_empty)
    View list_empty;

    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.rl_customview)
    RelativeLayout rl_customview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AttendanceListAdapter adapter;
    /**
     * Parts of the last selected date as unpadded strings, for example "3" for March. They stay
     * empty until a date is selected and are reused by the day-list request and the event refresh.
     */
    String paramYear = "";
    String paramMonth = "";
    String paramDay = "";

    /**
     * Day marks gathered across every month fetched so far, keyed by each Calendar's string form.
     * Entries are only added or replaced, and the whole map goes to the calendar view on each
     * update.
     */
    Map<String, Calendar> mapCalendar = new HashMap<>();

    @Override
    public AttendanceMonthPresenter initPresenter() {
        presenter = new AttendanceMonthPresenter(this);
        return presenter;
    }


    @Override
    protected void initView() {
        // Needed for onEventMainThread to receive LeaveAuditEventBus posts; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setTitleText("考勤请假");
        setTitleBack();
        tv_custom.setText("请假");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);

        // initData attaches this adapter to the RecyclerView, so it must already exist when
        // initData runs.
        adapter = new AttendanceListAdapter(activity);
    }


    @Override
    protected void initData() {
        // Fills the header with today's date from the calendar widget; no attendance request is
        // made here.
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        mYear = calendarView.getCurYear();
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        tvLunar.setText("今日");
        tvCurrentDay.setText(String.valueOf(calendarView.getCurDay()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        addClick();
    }

    private void addClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {


            }
        });
    }


    /**
     * Both the text and the layout of the custom area open the leave audit screen; the arrow
     * buttons scroll the calendar one month with animation.
     */
    @OnClick({R.id.im_lastMonth, R.id.fl_current, R.id.im_nextMonth, R.id.tv_custom, R.id.rl_customview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_lastMonth:
                calendarView.scrollToPre(true);
                break;
            case R.id.fl_current:
                calendarView.scrollToCurrent();
                break;
            case R.id.im_nextMonth:
                calendarView.scrollToNext(true);

                break;
            case R.id.rl_customview:
                toLeaveAudit();
                break;
            case R.id.tv_custom:
                toLeaveAudit();
                break;
        }
    }

    /**
     * Builds a Calendar for one date that carries a mark colour and text; the callers here always
     * pass empty text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void toLeaveAudit() {
        Intent intent = new Intent();
        intent.setClass(activity, LeaveAuditActivity.class);
        startActivity(intent);
    }

    @Override
    public void onYearChange(int year) {
        tvMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {


    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);

        String getYear = String.valueOf(calendar.getYear());
        String getMonth = String.valueOf(calendar.getMonth());
        String getDays = String.valueOf(calendar.getDay());
        String getLunar = calendar.getLunar();
        paramYear = getYear;
        paramMonth = getMonth;
        paramDay = getDays;
        tvMonthDay.setText(getMonth + "月" + getDays + "日");
        tvYear.setText(getYear);
        tvLunar.setText(getLunar);
        mYear = calendar.getYear();

        // Only the month request is sent here; the day list follows once the month reply succeeds.
        getDayAttendanceCalendar(getYear, getMonth, getDays);//获取考勤日历


    }


    /**
     * Sends the student id with an unpadded year-month key, so year Y and month 3 give "Y-3".
     */
    private void getDayAttendanceCalendar(String getYear, String getMonth, String getDays) {
        String getYearMonth = getYear + "-" + getMonth;
        HashMap map = new HashMap();
        map.put("sid", UserManager.getInstance().getStudent_id());
        map.put("time_Ym", getYearMonth);
        LogUtils.e("getDayAttendanceCalendar--", "map--" + map.toString());
        presenter.getAttendanceDayRequest(map);
    }

    @Override
    public void getAttendanceDayView(AttendanceDayBean attendanceDayBean, String state) {//获取考勤月

        // String.valueOf turns a null state into "null", so the switch does not throw. Error,
        // failure and unknown states leave the screen unchanged.
        switch (String.valueOf(state)) {
            case "NET_ERROR":
                break;
            case "NET_FAIL":

                break;
            case "NET_SUCCESS":
                // The day list uses the stored selection, not anything in the month reply.
                getAttendanceList(paramYear, paramMonth, paramDay);
                getLeaveDayData(attendanceDayBean);
                break;
        }
    }


    /**
     * Each row's day string is split on "-" and must have at least three numeric parts. Fewer
     * parts throw ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException. A
     * null data object or list throws NullPointerException.
     */
    private void getLeaveDayData(AttendanceDayBean attendanceDayBean) {
        int attendanceStatus;
        String str;
        String[] array;
        String last;
        AttendanceDayBean.DataBean data = attendanceDayBean.getData();
        for (int i = 0; i < data.getList().size(); i++) {
            int status = data.getList().get(i).getState();
            int type = data.getList().get(i).getType();
            String time = data.getList().get(i).getDay();
            str = time;
            array = StringUtils.split(str, "-");
            last = array[2];
            LogUtils.e("----------------->", last);
            // Year, month and day all come from the row's own date string, so every row is
            // marked in its own month.
            int getDays = Integer.valueOf(last.toString());
            // Integer.valueOf drops leading zeros, so a row "YYYY-03-05" gives month 3 and day 5.
            int getMonth = Integer.valueOf(array[1]);
            int getYear = Integer.valueOf(array[0]);
            attendanceStatus = status;
            setCalendarDataStatus(getYear, getMonth, getDays, attendanceStatus, type);
            LogUtils.e("当月天数--", "getYear=" + paramYear + "--getMonth=" + paramMonth + "--getDays=" + getDays + "---attendanceStatus--" + attendanceStatus);


        }


    }

    /**
     * Reuses the time_Ym key but sends the full date, for example "Y-3-5", to fetch the records
     * for one day.
     */
    private void getAttendanceList(String getYear, String getMonth, String getDays) {


        String getYearMonthDays = getYear + "-" + getMonth + "-" + getDays;
        HashMap map = new HashMap();
        map.put("sid", UserManager.getInstance().getStudent_id());
        map.put("time_Ym", getYearMonthDays);
        LogUtils.e("getAttendanceList--", "map--" + map.toString());
        presenter.getAttendanceListRequest(map);
    }

    @Override
    public void getAttendanceListView(AttendanceListBean attendanceListBean) {
        // Only replies with type 1 change the panel. A dayType other than 3 or 0 leaves the
        // previous panel in place.
        if (attendanceListBean != null) {
            int code = attendanceListBean.getType();
            AttendanceListBean.DataBean dataBean = attendanceListBean.getData();
            if (code == 1) {
                int dayType = dataBean.getDayType();
                // Rest day: the lower panel shows a card instead of the record list.
                if (dayType == 3) {
                    type_view.setVisibility(View.VISIBLE);
                    list_empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    LogUtils.e("dayType ==", "---" + dayType);
                    type_view.setVisibility(View.VISIBLE);
                    tv_title2.setText("休息日");
                    tv_title2.setBackgroundColor(activity.getResources().getColor(R.color.xiuxiColor));
                    tv_type_title.setText("亲爱的家长，今天是休息日哦");
                    tv_type_text.setText("好好珍惜跟孩子相处的时间，转眼孩子就长大了哦！");
                } else if (dayType == 0) {
                    // Records for the day replace the adapter data. When the day has no records,
                    // the card chosen by dayState is shown, and the adapter keeps its old rows
                    // hidden.
                    int count = dataBean.getList().size();
                    if (count > 0) {
                        list_empty.setVisibility(View.GONE);
                        type_view.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setData(dataBean.getList());
                    } else {
                        //当天未出勤
                        int en = dataBean.getDayState();
                        // A dayState of 1 says the child did not attend today, and 2 says
                        // attendance time has not arrived. Any other value leaves the panel
                        // unchanged.
                        if (en == 1) {
                            type_view.setVisibility(View.VISIBLE);
                            list_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tv_title2.setText("未出勤");
                            tv_title2.setBackgroundColor(activity.getResources().getColor(R.color.weichuqinColor1));
                            tv_type_title.setText("亲爱的家长， 孩子今日未出勤");
                            tv_type_text.setText("");
                        } else if (en == 2) {
                            type_view.setVisibility(View.VISIBLE);
                            list_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tv_title2.setText("未出勤");
                            tv_title2.setBackgroundColor(activity.getResources().getColor(R.color.weichuqinColor2));
                            tv_type_title.setText("亲爱的家长， 还没有到出勤时间哦");
                            tv_type_text.setText("");
                        }
                    }
                }


            }
        }

    }

    /**
     * Chooses a colour from the row's state: 1 uses the absence colour, and 3 or 4 use the leave
     * colour. Any other state is marked with the rest colour only when type is 3, and otherwise
     * adds nothing. For example, state 0 with type 3 gets the rest colour.
     */
    private void setCalendarDataStatus(int getYear, int getMonth, int getDays, int getStatus, int type/*日历年，月，天*/) {
        LogUtils.e("setCalendarDataStatus--", "getYear=" + paramYear + "--getMonth=" + paramMonth + "--getDays=" + getDays + "---getStatus--" + getStatus);
        if (getStatus == 1) {
            // Two equal Calendars are built: one supplies the map key through toString and the
            // other is stored.
            mapCalendar.put(getSchemeCalendar(getYear, getMonth, getDays, getResources().getColor(R.color.queqinColor), "").toString(), getSchemeCalendar(getYear, getMonth, getDays, getResources().getColor(R.color.queqinColor), ""));
        } else if (getStatus == 3 || getStatus == 4) {
            mapCalendar.put(getSchemeCalendar(getYear, getMonth, getDays, getResources().getColor(R.color.qingjiaColor), "").toString(), getSchemeCalendar(getYear, getMonth, getDays, getResources().getColor(R.color.qingjiaColor), ""));
        } else {
            if (type == 3) {
                mapCalendar.put(getSchemeCalendar(getYear, getMonth, getDays, getResources().getColor(R.color.xiuxiColor), "").toString(), getSchemeCalendar(getYear, getMonth, getDays, getResources().getColor(R.color.xiuxiColor), ""));
            }
        }
        // Runs once per row and pushes the whole map each time, so marks from earlier months stay
        // visible.
        calendarView.setSchemeDate(mapCalendar);
    }


    @Subscribe
    public void onEventMainThread(LeaveAuditEventBus bus) {
        getDayAttendanceCalendar(paramYear, paramMonth, paramDay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open when the activity is destroyed.
        stopDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Appends three tabs after every item, including the last, and returns "" for an empty list.
     */
    private static String listToStringLeave(List<String> list) {
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s + "\t\t\t");
        }
        return sb.toString();
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_calendar;
    }
}
