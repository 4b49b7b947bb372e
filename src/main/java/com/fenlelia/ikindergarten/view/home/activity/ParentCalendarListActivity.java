/*
 * Shows the parent's school calendar as a pull-to-refresh list and opens a calendar file when a
 * row is tapped. initData binds the adapter to dataList and sets refresh and load-more callbacks
 * that reset or advance pageIdx before getCalendarListData asks the presenter for entries for the
 * current member and school. getCalendarListView routes the answer. On success getLoadData stores
 * the URL prefix and the latest page, appends that page to dataList and decides whether paging is
 * over; on error or failure it only stops the refresh animations. The click handler joins
 * url_header with the row's file path and starts CalendarDetailsActivity.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.CalendarListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.home.CalendarListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.adapter.CalendarListRcAdapter;
import com.fenlelia.ikindergarten.view.home.impl.ICalendarListView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长端显示的行事历
 */

public class ParentCalendarListActivity extends BaseActivity<ICalendarListView, CalendarListPresenter> implements ICalendarListView {

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.im_viewbg)
    ImageView im_viewbg;
    @BindView(R.id.empty_order)
    RelativeLayout empty_order;
    @BindView(R.id.rl_customview)
    RelativeLayout rl_customview;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private CalendarListPresenter presenter;
    CalendarListRcAdapter adapter;
    LinearLayoutManager manager;
    /**
     * The most recent page from the server; null until the first success, and its size decides
     * whether load-more continues.
     */
    List<CalendarListBean.DataBean.ListBean> list;
    /**
     * Incremented by load-more and reset to 1 by refresh.
     */
    private int pageIdx = 1;
    private int pageSize = 10;

    /**
     * URL prefix from the latest successful response, put in front of each row's file_url on
     * click; empty until then.
     */
    String url_header = "";
    /**
     * All rows shown since the last refresh; the adapter and the click handler both index into it.
     */
    private List<CalendarListBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public CalendarListPresenter initPresenter() {
        presenter = new CalendarListPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        setTitleText("校历");
        setTitleBack();
    }

    @Override
    protected void initData() {
        adapter = new CalendarListRcAdapter(activity);
        manager = new LinearLayoutManager(activity);
        rc.setLayoutManager(manager);
        rc.setAdapter(adapter);
        adapter.setData(dataList);
        addClick();
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));

        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // Starts the refresh animation on entry; the first load is done by the OnRefreshListener
        // registered below.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page counter, rows and no-more-data state are reset before the
                        // request, so the refreshed result is appended to an empty list.
                        pageIdx = 1;
                        dataList.clear();
                        refreshLayout.setNoMoreData(false);
                        getCalendarListData();
                    }
                }, 500);
            }
        });
        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No page yet or a short last page ends paging; e.g. a last page of 7 with
                        // pageSize 10 switches the footer to no-more-data, while a full page of 10
                        // advances pageIdx by one.
                        if (list == null || list.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIdx++;
                            getCalendarListData();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 请求数据
     */
    public void getCalendarListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());//获取用户ID
        params.put("school_id", UserManager.getInstance().getSchool_id());//获取账号对应园所id
        params.put("account_type", 2);//账号类型：家长
        presenter.getCalendarListRequest(params);
    }


    private void addClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The link is built with the prefix from the latest response, not the one that
                // came with this row's page.
                String file_url = url_header + dataList.get(position).getFile_url();
                String title = dataList.get(position).getTitle();
                Intent intent = new Intent(activity, CalendarDetailsActivity.class);
                intent.putExtra("fileUrl", file_url);
                intent.putExtra("title", title);
                startActivity(intent);
                LogUtils.d("家长行事历-fileUrl=", file_url);
                LogUtils.d("家长行事历-title=", title);
            }
        }); //设置点击Item的点击事件
    }

    /**
     * 刷新数据
     */
    @Override
    public void getCalendarListView(CalendarListBean beanData, String type) {
        switch (String.valueOf(type)) {
            case "NET_SUCCESS":
                getLoadData(beanData);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("");
                // Both indicators are finished with a failure flag so that neither keeps spinning
                // after a failed request.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                break;
            case "NET_FAIL":
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void getLoadData(CalendarListBean beanData) {
        // The refresh header is closed on every success, before the null check.
        refreshLayout.finishRefresh(true);
        if (beanData != null) {
            url_header = beanData.getData().getUrl_header();
            list = beanData.getData().getList();
            // Appends the new page; a refresh has already emptied dataList, so page 1 replaces the
            // old rows.
            dataList.addAll(list);
            adapter.setData(dataList);
            if (dataList.size() > 0) {
                empty_order.setVisibility(View.GONE);
                im_viewbg.setVisibility(View.VISIBLE);
                // The paging state follows the size of this page, not the running total.
                if (list.size() < pageSize) {
                    LogUtils.d("list.size()--", list.size() + "pageSize--" + pageSize);
                    LogUtils.d("dataList.size()--", dataList.size() + "pageSize--" + pageSize);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            } else {
                // No rows at all: the empty view is shown and the background image hidden.
                empty_order.setVisibility(View.VISIBLE);
                im_viewbg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty; progress is shown only by the refresh header.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_calendarlist;
    }
}
