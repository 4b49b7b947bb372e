/*
 * initData builds the adapter over planList, sets up the refresh header and starts an automatic
 * refresh. The refresh listener sends the request with the member id and class id. The presenter
 * answers through getTeachPlanView, which ends the refresh, replaces planList's contents on
 * success and then switches between the list and the empty view. planList is the one list shared
 * by the adapter and the click handler, so a position from the adapter indexes it directly.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.TeachPlanBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.home.TeachPlanPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.adapter.TeachPlanRcAdapter;
import com.fenlelia.ikindergarten.view.home.impl.ITeachPlanView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 教学计划: the teaching plans of the child's class, newest first as the server sends them. A tap
 * opens the plan in TeachPlanDetailsActivity.
 */
public class TeachPlanActivity extends BaseActivity<ITeachPlanView, TeachPlanPresenter> implements ITeachPlanView {

    RecyclerView rcTeachPlan;
    RefreshLayout refreshLayout;
    RelativeLayout empty_order;
    private TeachPlanPresenter presenter;
    private TeachPlanRcAdapter adapter;
    /**
     * Never replaced, only cleared and refilled, so the adapter and the click handler always see
     * the same object.
     */
    private List<TeachPlanBean.DataBean.LessonPalnMsgBean> planList = new ArrayList<>();

    @Override
    public TeachPlanPresenter initPresenter() {
        presenter = new TeachPlanPresenter(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teach_plan;
    }

    @Override
    protected void initView() {
        setTitleText("教学计划");
        setTitleBack();
    }

    @Override
    protected void initData() {
        adapter = new TeachPlanRcAdapter(activity);
        adapter.setData(planList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openPlan(planList.get(position));
            }
        });
        rcTeachPlan.setLayoutManager(new LinearLayoutManager(activity));
        rcTeachPlan.setAdapter(adapter);

        // Turning off pure scroll mode lets the header refresh. No load-more listener is set here,
        // so pulling up fetches nothing.
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshFooter(new FalsifyFooter(activity));
        // The header spans the full width and is 60dp tall, cycling through three colours while it
        // loads.
        refreshLayout.setRefreshHeader(new MaterialHeader(activity)
                .setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60f));
        // The list moves down together with the header during the pull.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull, and the autoRefresh below, runs this same request.
                getTeachPlanData();
            }
        });
        //第一次进入触发自动刷新
        refreshLayout.autoRefresh();
    }

    /**
     * 请求教学计划：当前家长账号和孩子所在班级
     */
    private void getTeachPlanData() {
        HashMap<String, Object> params = new HashMap<>();
        // Both ids are read at request time, so each refresh uses the values UserManager holds at
        // that moment.
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("class_id", UserManager.getInstance().getClass_id());
        presenter.getTeachPlanRequest(params);
    }

    private void openPlan(TeachPlanBean.DataBean.LessonPalnMsgBean plan) {
        Intent intent = new Intent(activity, TeachPlanDetailsActivity.class);
        intent.putExtra("fileUrl", plan.getUrl());
        intent.putExtra("title", plan.getHeader());
        intent.putExtra("urlType", plan.getUrl_type());
        startActivity(intent);
    }

    @Override
    public void getTeachPlanView(TeachPlanBean bean, String status) {
        // Ends the spinner before the status is checked, so failures and network errors stop it
        // too.
        refreshLayout.finishRefresh();
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                // A refresh replaces the rows.
                planList.clear();
                // If the server sends no rows, the list becomes empty and the empty view shows in
                // its place.
                planList.addAll(bean.getData().getLessonPalnMsg());
                // Hands the refilled list to the adapter again; it is the same object that was set
                // in initData.
                adapter.setData(planList);
                empty_order.setVisibility(planList.isEmpty() ? View.VISIBLE : View.GONE);
                rcTeachPlan.setVisibility(planList.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case "NET_FAIL":
                // On failure or network error, the previous rows stay as they were.
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
    }

    /**
     * The refresh header shows the progress, so no dialog is opened.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }
}
