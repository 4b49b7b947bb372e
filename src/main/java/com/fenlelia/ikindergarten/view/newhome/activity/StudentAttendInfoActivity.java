/*
 * Shows one student's attendance for a chosen month: a header with photo, name, class and summary
 * counts, plus a calendar that marks each day's state. initView reads student_id from the intent
 * and sets select_month to the current month, and initData then calls reqNetData, which shows a
 * dialog and asks the presenter for that member, month and student. The answer comes back in
 * reqStdAttendInfoResult, which closes the dialog and, on "NET_SUCCESS", fills the header and then
 * the calendar. Picking a month in the picker, or receiving a LeaveAuditEventBus event, sends the
 * same request again.
 */
package com.fenlelia.ikindergarten.view.newhome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditEventBus;
import com.fenlelia.ikindergarten.bean.newhome.StudentMonthAttendDetailBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.newhome.StudentAttendInfoPresenter;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.attendance.activity.LeaveAuditActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.newhome.impl.IStudentAttendInfoView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.openxu.calendar.CustomCalendar;
import com.openxu.calendar.bean.DateDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudentAttendInfoActivity extends BaseActivity<IStudentAttendInfoView, StudentAttendInfoPresenter> implements IStudentAttendInfoView {

    @BindView(R.id.headIv)
    CircleImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_attend_info)
    TextView tv_attend_info;
    @BindView(R.id.cal)
    CustomCalendar cal;

    /**
     * Falls back to 0 when the intent has no "student_id" extra; it is sent as a string in every
     * request.
     */
    private int student_id;
    private TimePickerView pvCustomLunar;
    /**
     * Month in "yyyy-MM" form, a four-digit year, a dash and a two-digit month; it is shared by
     * the month label and every request.
     */
    private String select_month;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_attend_info;
    }

    @Override
    public StudentAttendInfoPresenter initPresenter() {
        return new StudentAttendInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration here pairs with unregister in onDestroy; without the unregister, the bus
        // would keep delivering to and referencing a destroyed activity.
        EventBus.getDefault().register(this);
        setTitleText("学生考勤");
        setTitleBack();
        student_id=getIntent().getIntExtra("student_id",0);
        select_month=new SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        tv_month.setText(select_month);
    }

    @Override
    protected void initData() {
        reqNetData();
    }

    /**
     * 请求获取学生考勤
     */
    private void reqNetData() {
        // The dialog opened here is closed in reqStdAttendInfoResult, so each request must lead to
        // exactly one result callback.
        startDialog();
        // The member and student ids are turned into strings by concatenating them with "".
        presenter.reqStdAttendInfo(""+ UserManager.getInstance().getMember_id(),select_month,""+student_id);
    }

    @Override
    public void reqStdAttendInfoResult(StudentMonthAttendDetailBean data, String status) {
        // Closed before the status check, so a failed request does not leave the dialog showing;
        // any status other than "NET_SUCCESS" leaves the previous content on screen.
        stopDialog();
        switch (status){
            case "NET_SUCCESS":
                refreshStdAttendInfo(data);
                refreshCalendar(data);
                break;

        }
    }

    /**
     * 获取学生详情信息成功
     * @param data
     */
    private void refreshStdAttendInfo(StudentMonthAttendDetailBean data) {
        // A sex of 1 picks the boy placeholder; every other value, including 0, picks the girl
        // one. The same image serves as placeholder while loading and as the error image if the
        // load fails.
        if(data.getData().getStudent_data().getSex()==1){
            //男
            Glide.with(Global.getInstance()).load(data.getData().getStudent_data().getImg_url())
                    .placeholder(R.mipmap.icon_default_head_boy_rec).error(R.mipmap.icon_default_head_boy_rec).into(headIv);
        }else{
            //女
            Glide.with(Global.getInstance()).load(data.getData().getStudent_data().getImg_url())
                    .placeholder(R.mipmap.icon_default_head_girl_rec).error(R.mipmap.icon_default_head_girl_rec).into(headIv);
        }
        nameTv.setText(data.getData().getStudent_data().getName());
        tv_class.setText(data.getData().getStudent_data().getClass_name());
        // Builds an HTML string in which each of the four counts (getYcq, getCq, getBj, getSj)
        // follows its label. Labels and counts use two different font colours so the numbers stand
        // out, and Html.fromHtml turns the font tags into styled text.
        String str_month_info="<font color=\"#4b4e5e\">本月应出勤"+data.getData().getStudent_data().getYcq()+"天，</font>" +
                "<font color=\"#4b4e5e\">已出勤</font>" +
                "<font color=\"#ac0303\">"+data.getData().getStudent_data().getCq()+"天，</font>" +
                "<font color=\"#4b4e5e\">病假</font>" +
                "<font color=\"#ac0303\">"+data.getData().getStudent_data().getBj()+"天，</font>" +
                "<font color=\"#4b4e5e\">事假</font>" +
                "<font color=\"#ac0303\">"+data.getData().getStudent_data().getSj()+"天，</font>" ;
        tv_attend_info.setText(Html.fromHtml(str_month_info));
    }

    /**
     * 获取学生当前月的考勤状态成功
     * @param data
     */
    private void refreshCalendar(StudentMonthAttendDetailBean data) {
        // refreshDate takes the calendar library's DateDetailBean, so each app bean is copied
        // field by field (id, type, day, state) into a new library bean. An empty date_list
        // refreshes the calendar with an empty list.
        List<DateDetailBean> dataList=new ArrayList<>();
        List<com.fenlelia.ikindergarten.bean.newhome.DateDetailBean> list=data.getData().getDate_list();
        for (int i=0;i<list.size();i++){
            DateDetailBean bean=new DateDetailBean();
            bean.setId(list.get(i).getId());
            bean.setType(list.get(i).getType());
            bean.setDay(list.get(i).getDay());
            bean.setState(list.get(i).getState());
            dataList.add(bean);
        }
        cal.refreshDate(dataList);
    }

    /**
     * One handler serves all three views; their click listeners are attached in
     * StudentAttendInfoActivity_ViewBinding.
     */
    @OnClick({R.id.tv_month, R.id.img_qingjia, R.id.img_shuakajilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                //选择月份
                popDatePicker();
                break;
            case R.id.img_qingjia:
                //跳转请假审批
                startActivity(new Intent(this, LeaveAuditActivity.class));
                break;
            case R.id.img_shuakajilu:
                //跳转刷卡记录
                Intent it=new Intent(this, AttendanceReportH5Activity.class);
                it.putExtra("url","");
                startActivity(it);
                break;
        }
    }

    /**
     * 选择月份
     */
    private void popDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 1, 1);
        //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select_month=new SimpleDateFormat("yyyy-MM").format(date);
                tv_month.setText(select_month);
                // The calendar header uses its own "yyyy年MM月" pattern, separate from the "yyyy-MM"
                // form that is sent to the server.
                cal.setMonth(new SimpleDateFormat("yyyy年MM月").format(date));
                reqNetData();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own confirm and cancel buttons, so the
                        // picker closes only through these two listeners.
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the chosen date, which sends
                                // a new request, before the picker is dismissed; cancel only
                                // dismisses, so no request is made.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

        pvCustomLunar.show();
    }

    /**
     * eventbus接收event,刷新学生考勤
     *
     * @param bean
     */
    @Subscribe
    public void onEventMainThread(LeaveAuditEventBus bean) {

        // Reloads the month in select_month whenever a leave audit event arrives, so approvals
        // made elsewhere show up here.
        reqNetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that may still be open if the activity is destroyed while a request is
        // pending.
        stopDialog();
        EventBus.getDefault().unregister(this);

    }
}
