/*
 * Builds and sends a leave request from three inputs: the leave type radio group, the days
 * returned by LeaveCalendarActivity, and the reason text. onActivityResult stores the picked days.
 * submitLeave checks them and the reason, turns the days into one date list with joinDates and
 * hands a map to the presenter. getLeaveAuditView then reacts to the reply status; only success
 * closes the screen.
 */
package com.fenlelia.ikindergarten.view.attendance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditBean;
import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditEventBus;
import com.fenlelia.ikindergarten.presenter.attendance.LeaveAuditePresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.attendance.impl.ILeaveAuditView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 请假: the leave application for the current child. The parent picks sick or personal leave, the
 * days (in LeaveCalendarActivity) and a reason, then sends it. On success a LeaveAuditEventBus
 * tells the attendance screens to reload. Views are bound by LeaveAuditActivity_ViewBinding.
 */
public class LeaveAuditActivity extends BaseActivity<ILeaveAuditView, LeaveAuditePresenter> implements ILeaveAuditView {

    /**
     * Request code matched in onActivityResult, so only the calendar's answer updates the picked
     * days.
     */
    private static final int REQUEST_LEAVE_CALENDAR = 100;
    /**
     * Leave types as the attendance rows show them: 3 sick leave, 4 personal leave.
     */
    private static final int LEAVE_SICK = 3;
    private static final int LEAVE_PERSONAL = 4;

    /**
     * Filled by LeaveAuditActivity_ViewBinding from the same package, so they can't be private;
     * they are null after unbind.
     */
    RadioGroup rg_leave_type;
    TextView tv_leave_date;
    EditText et_reason;

    /**
     * The picked days as LeaveCalendarActivity returns them: years and months each followed by
     * "-", days each followed by ",", in the same order.
     */
    private String leaveYears = "";
    private String leaveMonths = "";
    private String leaveDays = "";

    @Override
    public LeaveAuditePresenter initPresenter() {
        return new LeaveAuditePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_audit;
    }

    @Override
    protected void initView() {
        setTitleText("请假");
        setTitleBack();
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_leave_date:
                startActivityForResult(new Intent(this, LeaveCalendarActivity.class), REQUEST_LEAVE_CALENDAR);
                break;
            case R.id.btn_submit:
                submitLeave();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent keeps the days already chosen.
        if (requestCode == REQUEST_LEAVE_CALENDAR && resultCode == RESULT_OK && data != null) {
            // The display text is only shown; the three list extras below are what gets sent.
            tv_leave_date.setText(data.getStringExtra("LeaveCalendarList"));
            leaveYears = data.getStringExtra("LeaveCalendarListYear");
            leaveMonths = data.getStringExtra("LeaveCalendarListMonth");
            leaveDays = data.getStringExtra("LeaveCalendarListDay");
        }
    }

    private void submitLeave() {
        // Dates are checked before the reason, so with both missing only the date toast appears.
        String dates = joinDates(leaveYears, leaveMonths, leaveDays);
        String reason = et_reason.getText().toString().trim();
        if (TextUtils.isEmpty(dates)) {
            ToastUtil.getInstance().showToast("您未选择请假日期");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.getInstance().showToast("请填写请假理由");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sid", UserManager.getInstance().getStudent_id());
        map.put("account_id", UserManager.getInstance().getMember_id());
        // Any checked id other than rb_personal, including no selection at all (-1), sends sick
        // leave, 3.
        map.put("leave_type", rg_leave_type.getCheckedRadioButtonId() == R.id.rb_personal ? LEAVE_PERSONAL : LEAVE_SICK);
        map.put("dates", dates);
        map.put("reason", reason);
        presenter.getLeaveAuditRequest(map);
    }

    /**
     * Joins the three lists into "Y-M-D" dates separated by ",": "2019-2019-", "5-5-" and "5,6,"
     * give "2019-5-5,2019-5-6". Empty when no day was picked.
     */
    private static String joinDates(String years, String months, String days) {
        // With no days there is nothing to join; years and months are then not read.
        if (TextUtils.isEmpty(days)) {
            return "";
        }
        // String.split drops trailing empty strings, so the closing separators vanish: "5,6,"
        // gives ["5","6"].
        String[] y = years.split("-");
        String[] m = months.split("-");
        String[] d = days.split(",");
        StringBuilder sb = new StringBuilder();
        // Stops at the shortest list: with years "2019-", months "5-5-" and days "5,6,", only
        // "2019-5-5" is built.
        for (int i = 0; i < d.length && i < y.length && i < m.length; i++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(y[i]).append("-").append(m[i]).append("-").append(d[i]);
        }
        return sb.toString();
    }

    @Override
    public void getLeaveAuditView(LeaveAuditBean result, String status) {
        // String.valueOf turns a null status into "null", which lands in default, where a switch
        // on a null string would throw a NullPointerException.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(result.getMessage());
                // Sent only on success; a failure or network error keeps the screen and its input
                // for another try.
                EventBus.getDefault().post(new LeaveAuditEventBus());
                finish();
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(result.getMessage());
                break;
            case "NET_ERROR":
                // NET_ERROR shows its own message and never reads result, unlike the other two
                // cases.
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }
}
