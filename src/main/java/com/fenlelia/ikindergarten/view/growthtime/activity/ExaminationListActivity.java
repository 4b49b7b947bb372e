/*
 * Pages the examinations for the member and student ids held by UserManager through
 * ExaminationListPresenter into an ExaminationListAdapter built over list. The refresh and
 * load-more listeners set page and call reqExaminationList. The presenter replies through
 * reqTimeGroupExaminationResult, which stops both spinners. On success it merges the page in
 * refreshList; on NET_FAIL or NET_ERROR it steps page back and shows a toast. refreshList replaces
 * the list on page 1, appends later pages, ends load-more on a short page and toggles the empty
 * image.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.growthtime.ExaminationItemBean;
import com.fenlelia.ikindergarten.bean.growthtime.ExaminationListBean;
import com.fenlelia.ikindergarten.presenter.growthtime.ExaminationListPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.adapter.ExaminationListAdapter;
import com.fenlelia.ikindergarten.view.growthtime.impl.IExaminationListView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评表: the current child's examinations, `limit` per page. A refresh restarts at page 1;
 * load-more asks for the next page. Views are bound by ExaminationListActivity_ViewBinding.
 */
public class ExaminationListActivity extends BaseActivity<IExaminationListView, ExaminationListPresenter> implements IExaminationListView {

    RefreshLayout refreshLayout;
    RecyclerView rc_examination;
    ImageView img_empty;

    /**
     * The 1-based page that the current or next request asks for. Only the listeners raise or
     * reset it, and only a failed result lowers it.
     */
    private int page = 1;
    private final int limit = 10;
    /**
     * All examinations loaded so far. The adapter is built over this list.
     */
    private List<ExaminationItemBean> list = new ArrayList<>();
    private ExaminationListAdapter adapter;

    @Override
    public ExaminationListPresenter initPresenter() {
        return new ExaminationListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_list;
    }

    @Override
    protected void initView() {
        setTitleText("测评表");
        setTitleBack();
        rc_examination.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExaminationListAdapter(R.layout.item_examination_list, list);
        rc_examination.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A short page marks no more data. That is cleared here so load-more can run again
                // after the refresh.
                layout.setNoMoreData(false);
                page = 1;
                reqExaminationList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page += 1;
                reqExaminationList();
            }
        });
        // The first page comes from the refresh listener, started by autoRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    private void reqExaminationList() {
        // member_id is sent as a String through concatenation.
        presenter.reqTimeGroupExamination(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), page, limit);
    }

    @Override
    public void reqTimeGroupExaminationResult(ExaminationListBean bean, String result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // page is stepped back only in the NET_FAIL and NET_ERROR branches. Any other result
        // string leaves page as it is.
        switch (result) {
            case "NET_SUCCESS":
                refreshList(bean.getData());
                break;
            case "NET_FAIL":
                // This undoes the load-more step so the next pull asks for the same page. For
                // example, if page 4 fails, page goes back to 3 and load-more asks for 4 again.
                page -= 1;
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                page -= 1;
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }

    private void refreshList(List<ExaminationItemBean> pageList) {
        if (page == 1) {
            list.clear();
        }
        if (pageList == null) {
            pageList = new ArrayList<>();
        }
        list.addAll(pageList);
        // The accumulated list is handed to the adapter again after each page.
        adapter.setNewData(list);
        // A page shorter than limit is the last one.
        if (pageList.size() < limit) {
            // With limit 10, a page of 10 rows keeps load-more on, and a page of 0 to 9 rows ends
            // it.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // This checks the whole list, so the empty image shows only when no page has yielded a
        // row.
        if (list.size() > 0) {
            img_empty.setVisibility(View.GONE);
            rc_examination.setVisibility(View.VISIBLE);
        } else {
            rc_examination.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }
}
