/*
 * Shows one student's weekly drinking calendar and the selected day's water intake, and lets the
 * user add a drinking record. The date and student id arrive as Intent extras, reqWaterList sends
 * them to the presenter, and reqWaterListResult fills the calendar first and then the day panel.
 * The fields date and drinkCalendarList are shared state: the calendar item whose is_day is 1 is
 * the day shown in the panel, and date is the value sent on later reloads and saves. A successful
 * save triggers a fresh list request, so the panel is rebuilt from the response.
 */
package com.fenlelia.ikindergarten.view.babydrink.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.babydrink.DrinkInfo;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListBean;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListItemBean;
import com.fenlelia.ikindergarten.presenter.babydrink.WaterListPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.babydrink.adapter.DrinkCalendarAdapter;
import com.fenlelia.ikindergarten.view.babydrink.adapter.DrinkInfoAdapter;
import com.fenlelia.ikindergarten.view.babydrink.impl.IWaterListView;
import com.fenlelia.ikindergarten.weight.ColorProgressView;
import com.fenlelia.ikindergarten.weight.DrinkDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class WaterListActivity extends BaseActivity<IWaterListView, WaterListPresenter> implements IWaterListView {

    @BindView(R.id.tv_water_live)
    TextView tvWaterLive;
    /**
     * Holds either the current_week of the last list response or the current_date of the tapped
     * day, whichever came last; reloads and saves send this value.
     */
    private String date;
    @BindView(R.id.tv_drink_date)
    TextView tv_drink_date;// 时间

    @BindView(R.id.rc_drink_calendar)
    RecyclerView rc_drink_calendar;// 日历列表
    /**
     * Backs the calendar adapter and is refilled in place, so the adapter and the click handler
     * read the same list object.
     */
    private List<WaterListItemBean> drinkCalendarList = new ArrayList<>();
    private DrinkCalendarAdapter drinkCalendarAdapter;
    @BindView(R.id.tv_drink)
    TextView tv_drink;// 实际饮水量

    /**
     * Cups of water are not counted here; this is the num of the selected calendar item, in the
     * same unit as max_drink_num.
     */
    private int drink_num;
    /**
     * Daily goal: it is the divisor for the progress percentage and the threshold for the tip
     * text.
     */
    private final int max_drink_num = 800;// 最高饮水量

    @BindView(R.id.progress_drink)
    ColorProgressView progress_drink;// 完成度

    @BindView(R.id.tv_drink_tip)
    TextView tv_drink_tip;// 温馨提示

    @BindView(R.id.tv_drink_count)
    TextView tv_drink_count;// 饮水次数

    @BindView(R.id.rc_drink_record)
    RecyclerView rc_drink_record;// 饮水记录
    private List<DrinkInfo> drinkInfoList = new ArrayList<>();
    private DrinkInfoAdapter drinkInfoAdapter;
    @BindView(R.id.tv_drink_empty)
    TextView tv_drink_empty;// 无饮水记录

    private String student_id;
    /**
     * Dates for the previous and following week, taken from the last successful list response and
     * sent by the week buttons.
     */
    private String last_week;
    private String next_week;

    /**
     * Packs the date and student id as the extras that getIntentData reads back.
     */
    public static void startWaterListActivity(Context context, String date, String student_id) {
        Intent intent = new Intent(context, WaterListActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("student_id", student_id);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setTitleText("宝宝喝水");
        setTitleBack();

        getIntentData();

        initWaterCalendar();

        initDrinkInfo();

    }

    private void initDrinkInfo() {
        // Turns off the list's own nested scrolling so it scrolls along with its enclosing layout.
        rc_drink_record.setNestedScrollingEnabled(false);
        rc_drink_record.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drinkInfoAdapter = new DrinkInfoAdapter(R.layout.item_drink_info, drinkInfoList);
        rc_drink_record.setAdapter(drinkInfoAdapter);
    }

    private void initWaterCalendar() {
        rc_drink_calendar.setNestedScrollingEnabled(false);
        // Seven spans, so the calendar items fill rows of seven.
        rc_drink_calendar.setLayoutManager(new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false));
        drinkCalendarAdapter = new DrinkCalendarAdapter(R.layout.item_babydrink_calendar, drinkCalendarList);
        drinkCalendarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_drink_item:
                        // Clears the flag on every day first, so at most the tapped day ends up
                        // with is_day 1.
                        for (WaterListItemBean bean : drinkCalendarList) {
                            bean.setIs_day(0);
                        }
                        // Stops on an empty list or a position past its end, which protects the
                        // get calls below.
                        if (drinkCalendarList == null || drinkCalendarList.size() <= 0 || drinkCalendarList.size() <= position) {
                            break;
                        }

                        // Marking this item is what lets refreshDrink find it, so the flag must be
                        // set before refreshDrink runs.
                        drinkCalendarList.get(position).setIs_day(1);
                        date = drinkCalendarList.get(position).getCurrent_date();
                        tv_drink_date.setText(date);
                        adapter.notifyDataSetChanged();
                        refreshDrink();// 刷新饮水记录

                        break;
                    default:
                        break;
                }
            }
        });
        rc_drink_calendar.setAdapter(drinkCalendarAdapter);
    }

    private void getIntentData() {
        // Both extras are read again in onNewIntent, so they always come from the latest Intent.
        date = getIntent().getStringExtra("date");
        student_id = getIntent().getStringExtra("student_id");
    }

    @Override
    protected void initData() {
        // 饮水日历
        reqWaterList(date);
    }

    private void reqWaterList(String date) {
        startDialog();
        // The member id is concatenated with an empty string so it can be passed as a String.
        presenter.reqWaterList(UserManager.getInstance().getMember_id()+"", date, student_id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before getIntentData, otherwise getIntent would still return the old
        // Intent and its old extras.
        setIntent(intent);
        getIntentData();
        reqWaterList(date);
    }

    @OnClick({R.id.tv_last_week, R.id.tv_next_week, R.id.img_drink_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last_week:
                // Both week buttons reuse reqWaterList, so the response replaces date and the week
                // links with those of the requested week.
                reqWaterList(last_week);
                break;
            case R.id.tv_next_week:
                reqWaterList(next_week);
                break;
            case R.id.img_drink_add:
                showDrinkDialog();
                break;
            default:
                break;
        }
    }

    private void showDrinkDialog() {
        new DrinkDialog(this, new DrinkDialog.CallBackListener() {
            @Override
            public void onCommit(String remark, String img) {
                // The remark and image from the dialog are saved against the currently selected
                // date.
                reqWaterSave(remark, img);
            }
        }).showDialog();
    }

    private void reqWaterSave(String remark, String img) {
        startDialog();
        // After the save succeeds, reqWaterSaveResult reloads the list for the same date.
        presenter.reqWaterSave(UserManager.getInstance().getMember_id()+"", date, UserManager.getInstance().getStudent_id()+"", remark, img);
    }

    @Override
    public void reqWaterListResult(WaterListBean result, String status) {
        // The loading dialog is stopped before the switch, so it closes for every status,
        // including unknown ones, which otherwise do nothing.
        stopDialog();
        switch (status) {
            case "NET_SUCCESS":
                // The calendar must be refreshed first, because refreshDrink reads the is_day
                // flags from the new list.
                refreshDrinkCalendar(result);
                refreshDrink();
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("网络错误请重试");
                break;
            case "NET_FAIL":
                // Concatenating with an empty string shows the text "null" rather than throwing
                // when the server message is missing.
                ToastUtil.getInstance().showToast(result.getMessage() + "");
                break;
            default:
                break;
        }
    }


    @Override
    public void reqWaterSaveResult(BaseBean result, String status) {
        stopDialog();
        switch (status) {
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(result.getMessage() + "");
                // Reloads with date, which is the tapped day if one was chosen, otherwise the week
                // value from the last response.
                reqWaterList(date);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("网络错误请重试");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(result.getMessage() + "");
                break;
            default:
                break;
        }
    }

    /**
     * 刷新日历
     */
    private void refreshDrinkCalendar(WaterListBean result) {
        // Overwrites any tapped day, so after a reload date and the header show the response's
        // current_week.
        date = result.getData().getCurrent_week();
        tv_drink_date.setText(date);
        last_week = result.getData().getLast_week();
        next_week = result.getData().getNext_week();


        // Clearing and refilling the same list keeps the reference the click handler iterates
        // over.
        drinkCalendarList.clear();
        drinkCalendarList.addAll(result.getData().getList());
        drinkCalendarAdapter.setNewData(drinkCalendarList);

        tvWaterLive.setText(result.getData().getWater_live_str());
    }

    /**
     * 刷新饮水
     */
    private void refreshDrink() {
        // Only the first item with is_day 1 is used; if none is flagged, every panel view keeps
        // its previous values.
        for (WaterListItemBean bean : drinkCalendarList) {
            if (bean.getIs_day() == 1) {
                drink_num = bean.getNum();
                tv_drink.setText(drink_num + "");
                // Integer percent of the goal: a num of 400 gives 400 * 100 / 800 = 50, 799 gives
                // 99, and 1000 gives 125, which is not capped here.
                progress_drink.setScroce(drink_num * 100 / max_drink_num + "");
                // Any amount below 800 gets the drink-more tip; exactly 800 or more gets the
                // goal-reached tip.
                if (drink_num < max_drink_num) {
                    tv_drink_tip.setText("您的宝宝今天喝的水有点少哦~多喝水有助于身体健康");

                } else {
                    tv_drink_tip.setText("您的宝宝今天喝水达标了哦~棒棒哒");
                }


                refreshDrinkInfo(bean.getInfo());

                break;
            }
        }
    }

    /**
     * 刷新饮水记录
     */
    private void refreshDrinkInfo(List<DrinkInfo> info) {
        // A null or empty record list shows a count of 0 and the empty label, and leaves
        // drinkInfoList as it was.
        if (info != null && info.size() > 0) {
            tv_drink_count.setText("（共" + info.size() + "次）");

            rc_drink_record.setVisibility(View.VISIBLE);
            tv_drink_empty.setVisibility(View.GONE);

            drinkInfoList.clear();
            drinkInfoList.addAll(info);
            drinkInfoAdapter.setNewData(drinkInfoList);
        } else {
            tv_drink_count.setText("（共0次）");

            rc_drink_record.setVisibility(View.GONE);
            tv_drink_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_list;
    }

    @Override
    public WaterListPresenter initPresenter() {
        return new WaterListPresenter(this);
    }
}
