/*
 * Shows the items of one growth evaluation as a grouped list with a header pinned at the top.
 * initView reads the evaluation id from the intent and sets up the RecyclerView. initData asks the
 * presenter to fetch the evaluation, and the presenter answers through getGrowEvaluationView. On
 * success the nested response is flattened into Model rows for StickyHeaderAdapter. A scroll
 * listener keeps the pinned header's text and offset in step with the rows beneath it.
 */
package com.fenlelia.ikindergarten.view.growevaluation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.growevaluation.GrowEvaluationBean;
import com.fenlelia.ikindergarten.presenter.growtime.GrowEvaluationPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growevaluation.adapter.StickyHeaderAdapter;
import com.fenlelia.ikindergarten.view.growevaluation.bean.Model;
import com.fenlelia.ikindergarten.view.growevaluation.impl.IGrowEvaluationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成长档案-成长测评详情页面
 */
public class GrowEvaluationDetailsActivity extends BaseActivity<IGrowEvaluationView, GrowEvaluationPresenter> implements IGrowEvaluationView {

    RecyclerView mRecyclerView;
    LinearLayout headerView;
    TextView headerViewText;
    private StickyHeaderAdapter mAdapter;

    private Intent intent;
    //测评数据id
    private String data_id = "";
    /**
     * The same object that initPresenter returns, kept here so getGrowEvaluationData can send the
     * request.
     */
    private GrowEvaluationPresenter presenter;
    TextView tv_teacher;

    @Override
    public GrowEvaluationPresenter initPresenter() {
        presenter = new GrowEvaluationPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        //初始化界面
        getIntentMessage();
        setTitleBack();
        setTitleText("测评详情");
        initRecycler();

    }

    /**
     * 接收从上一个页面传来的数据id
     */
    private void getIntentMessage() {
        intent = getIntent();
        // getStringExtra returns null when the caller put no "dataId", which replaces the ""
        // default.
        data_id = intent.getStringExtra("dataId");
        LogUtils.d("【成长测评详情页】-接intent", "data_id=" + data_id);
    }

    /**
     * 初始化Recycler
     */
    private void initRecycler() {
        mAdapter = new StickyHeaderAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RvScrollListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_evaluation_details;
    }

    @Override
    protected void initData() {

        getGrowEvaluationData();
    }

    /**
     * account_id is filled from the member id, and account_type is fixed at 2.
     */
    public void getGrowEvaluationData() {
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("account_id", UserManager.getInstance().getMember_id());
        paramsMap.put("data_id", data_id);
        paramsMap.put("account_type", 2);
        presenter.getGrowEvaluationRequest(paramsMap);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }


    @Override
    public void getGrowEvaluationView(GrowEvaluationBean growEvaluationBean, String netMessage) {
        //根据网络请求结果处理
        switch (String.valueOf(netMessage)) {
            case "NET_SUCCESS":
                getLoadData(growEvaluationBean);
                break;
            case "NET_FAIL":
                break;
            case "NET_ERROR":
                break;
            default:
                break;
        }
    }

    /**
     * getLoadData sets this before getDatas reads it.
     */
    List<GrowEvaluationBean.DataBean.ListBeanX.ResultListBean.ResultDataBean> result_data;

    /**
     * 数据发生变化后要调用此方法通知数据集适配器刷新列表
     */
    private void getLoadData(GrowEvaluationBean gb) {
        tv_teacher.setText(gb.getData().getList().getResult_list().getData_title());
        result_data = gb.getData().getList().getResult_list().getResult_data();
        List<Model> datas = getDatas();
        // Seeds the pinned header with the first group's name before any scroll. An empty result
        // leaves its previous text.
        if (!datas.isEmpty()) {
            headerViewText.setText(datas.get(0).getHeader());
        }
        mAdapter.setDataList(datas);
    }

    /**
     * 通过Model类创建数据集
     *
     * @return
     */
    private List<Model> getDatas() {
        List<Model> datas = new ArrayList<>();
        for (int i = 0; i < result_data.size(); i++) {
            for (int j = 0; j < result_data.get(i).getList().size(); j++) {
                Model model = new Model();
                model.setHeader(result_data.get(i).getName());
                model.setContent(result_data.get(i).getList().get(j).getItemtitle());
                model.setState(result_data.get(i).getList().get(j).getValue());
                LogUtils.e("111", result_data.get(i).getList().get(j).getItemtitle());
                datas.add(model);
            }
        }
        return datas;
    }


    /**
     * 滑动Recycler监听类
     */
    private class RvScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The top visible row's content description supplies the pinned header's text. A row
            // without one leaves the header unchanged.
            View view = recyclerView.getChildAt(0);
            if (null != view && view.getContentDescription() != null) {
                headerView.setVisibility(View.VISIBLE);
                headerViewText.setText(String.valueOf(view.getContentDescription()));
            }

            int headerHeight = headerView.getMeasuredHeight(); //获取悬停吸顶的Item高度
            int measuredWidth = headerView.getMeasuredWidth();
            // Takes the row just below the pinned header's bottom edge, at its horizontal middle;
            // this row may push the header upward.
            View underMiddleView = recyclerView.findChildViewUnder(measuredWidth / 2, headerHeight + 1); //获取中间位置的view
            if (null == underMiddleView || underMiddleView.getTag() == null) {
                return;
            }
            // The tag holds the row's view type as an Integer. Rows without a tag already ended
            // the method above.
            int tag = (int) underMiddleView.getTag(); //获取中间View的Tag存储的Type
            int translationY = underMiddleView.getTop() - headerHeight;
            // For HAS_STICKY_VIEW, the header shifts up by the overlap. Example: row top 30 and header
            // height 50 give translationY -20. At top 0 or above, it resets to 0.
            if (tag == StickyHeaderAdapter.HAS_STICKY_VIEW) {
                if (underMiddleView.getTop() > 0) {
                    headerView.setTranslationY(translationY);
                } else {
                    headerView.setTranslationY(0);
                }
            } else {
                // Any other row type puts the header back in place.
                headerView.setTranslationY(0);
            }
        }
    }
}
