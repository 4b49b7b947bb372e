/*
 * Lists all fee bills page by page with pull-to-refresh and load-more, and opens the bill detail
 * screen when a row is tapped. The fragment and its PayforAdapter share one dataList. Refresh
 * clears the list and requests page 1, and load-more requests the next page until the loaded count
 * reaches the server total. Results come back through getPayBillView, which appends the page on
 * success and steps the page number back on failure. Loading and finishing callbacks act only for
 * an empty tag.
 */
package com.fenlelia.ikindergarten.view.payment.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.fee.FeeBean;
import com.fenlelia.ikindergarten.presenter.payment.PayBillPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.utils.NoDoubleClickListener;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillDetailActivity;
import com.fenlelia.ikindergarten.view.payment.adapter.PayforAdapter;
import com.fenlelia.ikindergarten.view.payment.impl.IPayBillView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能:  交费，全部列表
 */
public class AllPayforFragment extends BaseFragment<IPayBillView, PayBillPresenter> implements IPayBillView {

    ListView lvPayfor;//列表
    RelativeLayout mLayoutNoNet;//加载无网络布局
    RelativeLayout empty_order; //空视图

    RefreshLayout refreshLayout;
    private PayforAdapter allPayforAdapter;
    /**
     * Set once initData has created the adapter, so lazyLoad never touches it before then.
     */
    private boolean isPrepared;
    /**
     * Makes the first lazyLoad call do nothing except clear this flag. Whichever of the base class
     * or initData calls first, only the later call fetches data.
     */
    private boolean isFirstIn = true;
    private PayBillPresenter mAllPayBillPresenter;

    private int pageIdx = 1;
    private List<FeeBean.DataBean.FeeListBean> dataList = new ArrayList<>();// 数据集合

    @Override
    protected void lazyLoad() {//懒加载，每次切换进来加载一次数据
        if (!isPrepared || isFirstIn) {
            isFirstIn = false;
            return;
        }

        // With no network only the retry layout is shown, and a tap on it calls lazyLoad again
        // through onViewClicked.
        if (!HttpUtils.isNetWorkConn(getActivity())) {
            mLayoutNoNet.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoNet.setVisibility(View.GONE);
            LogUtils.i("payfor", "lazyLoad-全部账单");
            // The list is cleared and the adapter notified before the request, so old rows are
            // gone and load-more restarts from page 1.
            dataList.clear();
            allPayforAdapter.notifyDataSetChanged();//更新界面
            pageIdx = 1;
            refreshLayout.setNoMoreData(false);
            mAllPayBillPresenter.getPayBillData("", pageIdx);
        }
    }

    @Override
    public PayBillPresenter initPresenter() {
        mAllPayBillPresenter = new PayBillPresenter(this);
        return mAllPayBillPresenter;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_noNet://无网络布局
                lazyLoad();
                break;
        }
    }

    @Override
    protected void initView() {
        //下拉刷新和上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request runs 500 ms after the pull, which lets the refresh animation show
                // before the list empties.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIdx = 1;
                        dataList.clear();
                        allPayforAdapter.notifyDataSetChanged();
                        refreshlayout.setNoMoreData(false);
                        mAllPayBillPresenter.getPayBillData("", pageIdx);
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // allListSize is the server's total from the last response. When 20 of 20
                        // rows are loaded, load-more ends with no more data instead of asking for
                        // page 2.
                        if (allPayforAdapter.getCount() >= allListSize) {
                            LogUtils.d("allPayforAdapter.getCount()","allListSize="+allListSize);
                            LogUtils.d("allPayforAdapter.getCount()",""+allPayforAdapter.getCount());

                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIdx = pageIdx + 1;
                            mAllPayBillPresenter.getPayBillData("", pageIdx);
                        }

                    }
                }, 500);
            }
        });

        lvPayfor.setOnItemClickListener(new NoDoubleClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtils.i("payfor", "i--->" + i);
                // The ListView position indexes dataList directly, and the bill id is sent as the
                // "billID" extra.
                int id = dataList.get(i).getId();
                Intent intent = new Intent(getActivity(), PayBillDetailActivity.class);
                intent.putExtra("billID", id);
                LogUtils.d("全部缴费账单--传billID==", id+"");
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        dataList.clear();//清空列表
        // The adapter keeps this same list object, so the fragment's clear and addAll show up
        // after notifyDataSetChanged without handing the list over again.
        allPayforAdapter = new PayforAdapter(getActivity(), dataList);
        lvPayfor.setAdapter(allPayforAdapter);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void getPayBillView(String tag, Object data) {
        // A null result only shows a toast. The refresh and load-more indicators are finished by
        // dissLoading, not here.
        if (data == null) {
            ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
            return;
        }
        // Only responses with an empty tag belong to this list, and any other tag is ignored.
        if (TextUtils.isEmpty(tag)) {
            FeeBean feeBean = (FeeBean) data;
            int type = feeBean.getType();
            // The total is stored before the type check, so even an error response updates the
            // limit used by load-more.
            allListSize =feeBean .getData().getAll_count();
            LogUtils.i("payfor", "type--->" + type);
            LogUtils.i("payfor", "feeBean--->" + feeBean.getData().getFee_list().size());
            String message = feeBean.getMessage();
            // A result type of 1 appends the returned page. The empty view is shown when the total
            // or the loaded count is zero, and hidden otherwise.
            if (type == 1) {
                dataList.addAll(feeBean.getData().getFee_list());
                allPayforAdapter.notifyDataSetChanged();
                if (allListSize==0 || allPayforAdapter.getCount() == 0) {
                    empty_order.setVisibility(View.VISIBLE);
                } else {
                    empty_order.setVisibility(View.GONE);
                    allPayforAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }
            } else {
                // Undoes the increment made by load-more, so the next load-more asks for the same
                // page again.
                pageIdx--;
                ToastUtil.getInstance().showToast(message);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void showLoading(String tag) {
        if (TextUtils.isEmpty(tag)) {
            startDialog();
        }
    }

    /**
     * Stops the dialog and finishes both indicators as successful for empty-tag requests. This
     * also covers the empty-list path, which does not finish them itself.
     */
    @Override
    public void dissLoading(String tag) {
        if (TextUtils.isEmpty(tag)) {
            stopDialog();
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payfor;
    }
/**
 * Server total count of bills. It is 0 until the first response arrives.
 */
int allListSize=0;
}
