/*
 * Shows a school's recipe list for a year and month that the user picks. initView writes the
 * current year and month into tvYear and tvMonth as labelled text. The two pickers overwrite that
 * text, and getRecipesListData reads the values back out of the labels to build the request, so
 * the labels are the only store of the chosen period. A pull to refresh or the search button calls
 * getRecipesListData; the presenter answers through getRecipesListView, and the result is copied
 * into dataList, the list the adapter shows. Tapping rl_customview opens SchoolRecipesH5Activity.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.RecipesListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.home.RecipesListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolRecipesH5Activity;
import com.fenlelia.ikindergarten.view.home.adapter.RecipesListRcAdapter;
import com.fenlelia.ikindergarten.view.home.impl.IRecipesListView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SchoolRecipesListActivity extends BaseActivity<IRecipesListView, RecipesListPresenter> implements IRecipesListView{

    /**
     * These view fields are assigned by SchoolRecipesListActivity_ViewBinding, which sits in the
     * same package, so they must not be made private.
     */
    RecyclerView rcList;
    RefreshLayout refreshLayout;
    RelativeLayout empty_order;
    RelativeLayout rl_customview;
    TextView tv_custom;
    RelativeLayout selectYear;
    RelativeLayout selectMonth;
    TextView tvYear;
    TextView tvMonth;
    TextView tvSearchRecipes;
    private TimePickerView pvTime, pvMonth, pvYear;
    RecipesListRcAdapter adapter;
    LinearLayoutManager manager;
    private RecipesListPresenter presenter;
    /**
     * Holds the last response list; its items are copied into dataList and it is never shown
     * directly.
     */
    List<RecipesListBean.DataBean.ListBean> list;
    /**
     * The same instance is handed to the adapter in initData and again in getLoadData, so clearing
     * or filling it here changes what the adapter shows once the adapter is notified.
     */
    private List<RecipesListBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Set in initView and used there only to read the current year.
     */
    Calendar cale = null;
    Date date = new Date();
    @Override
    public RecipesListPresenter initPresenter() {
        // Kept in a field as well as returned, because getRecipesListData sends its requests
        // through it.
        return presenter = new RecipesListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_recipeslist;
    }

    @Override
    protected void initView() {
        cale = Calendar.getInstance();
        setTitleText("校园食谱");
        setTitleBack();
        tv_custom.setText("微信校园食谱");
        // Calendar.YEAR gives the full year, so tvYear reads "年度：" followed by the four-digit
        // year.
        int mYear = cale.get(Calendar.YEAR); // 获取当前年份
        Date date = new Date();
        tvYear.setText("年度：" + String.valueOf(mYear));
        // getTime with "Month" formats as "MM", so March becomes "03"; the request later sends
        // that text unchanged.
        tvMonth.setText("月份：" + getTime(date,"Month"));
        LogUtils.e("tvYear-",tvYear.getText().toString());
        LogUtils.e("tvMonth-",tvMonth.getText().toString());
    }

    @Override
    protected void initData() {
        initYearPicker();
        initMonthPicker();
        // The adapter is given dataList before any data arrives, so the list starts empty.
        adapter = new RecipesListRcAdapter(activity);
        manager = new LinearLayoutManager(activity);
        rcList.setLayoutManager(manager);
        rcList.setAdapter(adapter);
        adapter.setData(dataList);
        addClick();
        //设置 Header 为 MaterialHeader
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshFooter(new FalsifyFooter(activity));
        refreshLayout.setRefreshHeader(new MaterialHeader(activity)
                .setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60f));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // Starts the first refresh as the screen opens; the loading itself is done by the listener
        // set below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms after the pull, then checks the network. With no network a toast is
                // shown and the refresh is finished here; otherwise getRecipesListView finishes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean networkConnected = HttpUtils.isNetWorkConn(activity);
                        if (!networkConnected) {
                            ToastUtil.getInstance().showToast("网络连接失败，请检查网络");
                            refreshLayout.finishRefresh(false);
                        } else {
                            getRecipesListData();
                        }
                    }
                },500);
            }
        });
    }
    /**
     * Clears the shown list first and notifies the adapter, so old recipes vanish while the
     * request runs. The year and month are taken as the text after the full-width colon "：" in
     * each label, and substringAfter returns an empty string when that colon is missing. Example:
     * the month label "月份：03" gives "03", and time_Ym becomes the year part, a hyphen and "03".
     */
    public void getRecipesListData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        String year = tvYear.getText().toString();
        String month = tvMonth.getText().toString();
        String paramYear = StringUtils.substringAfter(year, "：");
        String paramMonth = StringUtils.substringAfter(month, "：");
        String time_Ym = paramYear + "-" + paramMonth;
        LogUtils.e("getRecipesListData-", "year=" + year + "--month=" + month);
        LogUtils.e("getRecipesListData-", "paramYear=" + paramYear + "--paramMonth=" + paramMonth);
        LogUtils.e("getRecipesListData-", time_Ym);
        // The presenter receives the school id from UserManager and time_Ym in
        // year-hyphen-two-digit-month form.
        HashMap params = new HashMap<>();
        params.put("school_id", UserManager.getInstance().getSchool_id());
        params.put("time_Ym", time_Ym);
        presenter.getRecipesListRequest(params);
    }
    /**
     * Item clicks are registered with an empty handler; only rl_customview leads anywhere, opening
     * the H5 recipes page.
     */
    private void addClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        rl_customview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SchoolRecipesH5Activity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Not called from this class: the binding class forwards debounced clicks from select_month,
     * select_year and tv_search_recipes here, and any other id falls through.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_month:
                LogUtils.e("onViewClicked-", "选择月份");
                pvMonth.show();
                break;
            case R.id.select_year:
                LogUtils.e("onViewClicked-", "选择年份");
                pvYear.show();
                break;
            case R.id.tv_search_recipes:
                searchRecipesList();
                break;
        }
    }

    /**
     * Refuses to search while either label holds its placeholder text and shows a toast instead.
     * Otherwise it reloads as a pull to refresh would, but without the network check.
     */
    private void searchRecipesList() {
        if ("选择年份".equals(tvYear.getText().toString())) {
            ToastUtil.getInstance().showToast("请选择年份");
            return;
        }
        if ("选择月份".equals(tvMonth.getText().toString())) {
            ToastUtil.getInstance().showToast("请选择月份");
            return;
        }
        getRecipesListData();
    }
    /**
     * 年份选择器
     */
    private void initYearPicker() {//年月日时分秒 的显示与隐藏
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 here is February; these bounds limit which
        // years the wheel offers.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 1, 1);
        // Runs when returnData is called from the custom finish button, and rewrites tvYear in the
        // same labelled form that initView used.
        pvYear = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //选择年份
                tvYear.setText("年度：" + getTime(date,"Year"));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the wheel's current value to onTimeSelect
                                // before the dialog closes; cancel only closes it, leaving tvYear
                                // unchanged.
                                pvYear.returnData();
                                pvYear.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvYear.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, false, false, false, false, false})//分别对应年月日时分秒
                .isCenterLabel(false)
                .setDividerColor(0xFFFF0000)
                .build();
    }

    /**
     * 月份选择器
     */
    private void initMonthPicker() {//年月日时分秒 的显示与隐藏
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 1, 1);
        // Same setup as the year picker, but only the month is written back to tvMonth.
        pvMonth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //选择月份
                tvMonth.setText("月份：" + getTime(date,"Month"));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvMonth.returnData();
                                pvMonth.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvMonth.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{false, true, false, false, false, false})//分别对应年月日时分秒
                .isCenterLabel(false)
                .setDividerColor(0xFFFF0000)
                .build();
    }
    /**
     * Formats with "yyyy" when type equals "Year" and with "MM" for any other value, including
     * null, so a misspelt type yields a two-digit month. SimpleDateFormat uses the default time
     * zone and locale.
     */
    private String getTime(Date date,String type) {
        if(("Year").equals(type)){
            String getYearTime = "yyyy";
            Log.d("getYearTime()", "choice Year: " + date.getTime());
            SimpleDateFormat format = new SimpleDateFormat(getYearTime);
            return format.format(date);
        }else{
            String getMonthTime = "MM";
            Log.d("getMonthTime()", "choice Month: " + date.getTime());
            SimpleDateFormat format = new SimpleDateFormat(getMonthTime);
            return format.format(date);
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

    @Override
    public void getRecipesListView(RecipesListBean bean) {
        refreshLayout.finishRefresh(true);
        if (bean != null) {
            getLoadData(bean);
            }

    }
    /**
     * Expects bean.getData() and its list to be non-null. The list replaces the contents of
     * dataList. An empty result shows empty_order.
     */
    private void getLoadData(RecipesListBean bean) {
        if (bean != null) {
            list = bean.getData().getList();
            dataList.clear();
            dataList.addAll(list);
            // Passes the same dataList instance back, so the adapter sees the new items.
            adapter.setData(dataList);
            if (dataList.size() > 0) {
                empty_order.setVisibility(View.GONE);
            } else {
                empty_order.setVisibility(View.VISIBLE);
            }
        }
    }
}
