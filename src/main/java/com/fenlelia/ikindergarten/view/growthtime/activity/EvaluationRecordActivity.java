/*
 * Pages timeline rows through EvaluationRecordPresenter into a GrowthTimeAdapter backed by
 * group_data, using the member and student ids UserManager holds. Pull-to-refresh resets page to 1
 * and load-more raises it, and both then call reqEvaluationRecordList. The presenter replies
 * through reqEvaluationRecordListResult, which stops both spinners, steps page back on any result
 * other than NET_SUCCESS, and on success merges the page through refreshList.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.growthtime.GroupDataItemBean;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.presenter.growthtime.EvaluationRecordPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.adapter.GrowthTimeAdapter;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationRecordView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评记录: the evaluation rows of the current child's timeline, newest first, `limit` per page.
 * A tap on a row opens that evaluation. Views are bound by EvaluationRecordActivity_ViewBinding.
 */
public class EvaluationRecordActivity extends BaseActivity<IEvaluationRecordView, EvaluationRecordPresenter> implements IEvaluationRecordView {

    RefreshLayout refreshLayout;
    RecyclerView rc_evaluation_record;
    ImageView img_empty;

    /**
     * The 1-based page that the current or next request asks for. The listeners set or raise it,
     * and a failed result lowers it.
     */
    private int page = 1;
    private final int limit = 10;
    /**
     * Every row loaded so far, across all pages. The list is updated in place and the adapter is
     * only notified.
     */
    private List<GroupDataItemBean> group_data = new ArrayList<>();
    private GrowthTimeAdapter adapter;

    @Override
    public EvaluationRecordPresenter initPresenter() {
        return new EvaluationRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_record;
    }

    @Override
    protected void initView() {
        setTitleText("测评记录");
        setTitleBack();
        rc_evaluation_record.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GrowthTimeAdapter(this);
        adapter.setDatas(group_data);
        rc_evaluation_record.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A short page sets the no-more-data state, and clearing it here lets load-more
                // run again after a refresh.
                layout.setNoMoreData(false);
                page = 1;
                reqEvaluationRecordList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page += 1;
                reqEvaluationRecordList();
            }
        });
        // The first page comes from the refresh listener, started by autoRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    private void reqEvaluationRecordList() {
        // member_id is sent as a String by concatenation. The student id, TYPE_EVALUATION, page
        // and limit are passed on as they are.
        presenter.reqEvaluationRecordList(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), GrowthTimeAdapter.TYPE_EVALUATION, page, limit);
    }

    @Override
    public void reqEvaluationRecordListResult(TimeGroupListBean bean, String result) {
        // Both are finished whichever gesture started the call, so neither spinner is left
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed call undoes the page step, so the next load-more asks for the same page again.
        // For example, if page 3 fails after page 2 loaded, page goes back to 2 and the next
        // load-more asks for 3.
        if (!"NET_SUCCESS".equals(result)) {
            page -= 1;
        }
        switch (result) {
            case "NET_SUCCESS":
                refreshList(bean.getData().getGroup_data());
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }

    private void refreshList(List<GroupDataItemBean> pageList) {
        if (page == 1) {
            group_data.clear();
        }
        if (pageList == null) {
            pageList = new ArrayList<>();
        }
        group_data.addAll(pageList);
        adapter.notifyDataSetChanged();
        // A page shorter than limit is the last one.
        if (pageList.size() < limit) {
            // With limit 10, a page of 7 rows or of none ends load-more. A full page of 10 leaves
            // it on, and the next call then decides.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // This is decided on the whole list, not on the page, so an empty later page keeps the
        // earlier rows shown.
        if (group_data.size() > 0) {
            img_empty.setVisibility(View.GONE);
            rc_evaluation_record.setVisibility(View.VISIBLE);
        } else {
            rc_evaluation_record.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }
}
