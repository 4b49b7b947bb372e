/*
 * Asks EvaluationTopicInfoPresenter for one page of a topic and renders the answer in
 * reqEvaluationTopicInfoResult. The page field is shared by the two listeners and the result
 * handler: refresh sets it to 1, load-more raises it before asking, and a failed answer lowers it
 * again so the next try repeats the same page. refreshTopicInfo clears list only when page is 1,
 * so page must still hold the requested number when the answer arrives.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoBean;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoDataBean;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoListBean;
import com.fenlelia.ikindergarten.presenter.growthtime.EvaluationTopicInfoPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.adapter.EvaluationTopicInfoListAdapter;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationTopicInfoView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic of the evaluation report (or one evaluation group when group_id is given): the counts
 * of items the child excels at, can do and cannot do yet, then the evaluated items, `limit` per
 * page. A refresh restarts at page 1; load-more asks for the next page. Views are bound by
 * EvaluationTopicInfoFragment_ViewBinding.
 */
public class EvaluationTopicInfoFragment extends BaseFragment<IEvaluationTopicInfoView, EvaluationTopicInfoPresenter> implements IEvaluationTopicInfoView {

    RefreshLayout refreshLayout;
    TextView tv_data_title;
    TextView tv_you_shi;
    TextView tv_neng;
    TextView tv_bu_neng;
    RecyclerView rc_topic_info;
    ImageView img_empty;

    private int grade_id;
    private int topic_id;
    private int group_id;
    /**
     * The 1-based number of the page last asked for.
     */
    private int page = 1;
    private final int limit = 10;
    /**
     * Accumulates every loaded page; it is cleared only when page 1 comes back.
     */
    private List<EvaluationTopicInfoListBean> list = new ArrayList<>();
    private EvaluationTopicInfoListAdapter adapter;

    /**
     * The bundle carries grade_id and topic_id, and group_id when one evaluation group is shown.
     * A missing key reads as 0.
     */
    public static Fragment getInstance(Bundle bundle) {
        EvaluationTopicInfoFragment fragment = new EvaluationTopicInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation_topic_info;
    }

    @Override
    public EvaluationTopicInfoPresenter initPresenter() {
        return new EvaluationTopicInfoPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            grade_id = bundle.getInt("grade_id", 0);
            topic_id = bundle.getInt("topic_id", 0);
            group_id = bundle.getInt("group_id", 0);
        }
        // Stops the RecyclerView from dispatching nested scroll events to its parent.
        rc_topic_info.setNestedScrollingEnabled(false);
        rc_topic_info.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new EvaluationTopicInfoListAdapter(R.layout.item_evaluation_topic_info, list);
        rc_topic_info.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Clears any no-more-data state left by a short page, so load-more works again
                // after a refresh.
                layout.setNoMoreData(false);
                page = 1;
                reqEvaluationTopicInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Raised before the request so it sends the next page, for example 2 after the
                // first load.
                page += 1;
                reqEvaluationTopicInfo();
            }
        });
    }

    @Override
    protected void initData() {
        reqEvaluationTopicInfo();
    }

    @Override
    protected void lazyLoad() {
    }

    private void reqEvaluationTopicInfo() {
        presenter.reqEvaluationTopicInfo(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), grade_id, topic_id, group_id, page, limit);
    }

    @Override
    public void reqEvaluationTopicInfoResult(EvaluationTopicInfoBean bean, String result) {
        // Both are finished for every result because either listener may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (result) {
            case "NET_SUCCESS":
                refreshTopicInfo(bean.getData());
                break;
            case "NET_FAIL":
                // Undoes the load-more increment: a failed load of page 3 leaves page at 2, so the
                // next load-more asks for 3 again.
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

    private void refreshTopicInfo(EvaluationTopicInfoDataBean data) {
        tv_data_title.setText(data.getData_title());
        // Without counts, the three count views keep their earlier text.
        if (data.getCount() != null) {
            tv_you_shi.setText(data.getCount().getYou_shi() + "");
            tv_neng.setText(data.getCount().getNeng() + "");
            tv_bu_neng.setText(data.getCount().getBu_neng() + "");
        }
        // Page 1 replaces the list; any later page is appended.
        if (page == 1) {
            list.clear();
        }
        // A null list is handled as an empty page, which also ends paging below.
        List<EvaluationTopicInfoListBean> pageList = data.getList() == null ? new ArrayList<EvaluationTopicInfoListBean>() : data.getList();
        list.addAll(pageList);
        adapter.setNewData(list);
        // A page shorter than limit is the last one.
        if (pageList.size() < limit) {
            // With limit 10, a page of 7 items ends paging, while a page of exactly 10 leaves
            // load-more on.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Shows exactly one of the list and the empty image, depending on whether anything was
        // loaded.
        if (list.size() > 0) {
            img_empty.setVisibility(View.GONE);
            rc_topic_info.setVisibility(View.VISIBLE);
        } else {
            rc_topic_info.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }
}
