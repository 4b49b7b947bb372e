/*
 * Shows one paginated list of fee bills, using the tag "0" both as the filter sent to
 * PayBillPresenter.getPayBillData and as the check in every view callback, so only answers for
 * this list are handled. Each page is appended to dataList, which backs the PayforAdapter on
 * lvPayfor. lazyLoad and pull-to-refresh clear the list and start again at page 1. Load-more asks
 * for the next page until the adapter holds the total the server reported. initData must run
 * before any fetch, and tapping a row opens PayBillDetailActivity with that bill's id.
 */
package com.fenlelia.ikindergarten.view.payment.fragment;

import android.content.Intent;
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

/**
 * 已关闭的缴费账单
 */
public class ClosePayforFragment extends BaseFragment<IPayBillView, PayBillPresenter> implements IPayBillView {

    /**
     * The first lazyLoad call only clears this flag, so fetching begins with the next call made
     * after isPrepared is true.
     */
    private boolean isFirstIn = true;
    /**
     * Page number sent with each request. It starts at 1, pull-to-refresh sets it back to 1, and each
     * load-more adds one.
     */
    private int pageIdx = 1;
    /**
     * Set only in initData once the adapter exists; lazyLoad fetches nothing while it is false.
     */
    private boolean isPrepared;
    /**
     * View fields are package-private because ClosePayforFragment_ViewBinding assigns them by id
     * and nulls them again in unbind.
     */
    ListView lvPayfor;
    RelativeLayout mLayoutNoNet;
    RelativeLayout empty_order;
    /**
     * Handed to the adapter in initData; every clear or addAll on it is followed by
     * notifyDataSetChanged, and row positions index it directly.
     */
    private List<FeeBean.DataBean.FeeListBean> dataList = new ArrayList<>();
    private PayforAdapter allPayforAdapter;
    private PayBillPresenter mAllPayBillPresenter;
    /**
     * all_count from the latest response, of any type; load-more stops once the adapter count
     * reaches it.
     */
    int allListSize = 0;

    RefreshLayout refreshLayout;

    @Override
    protected void lazyLoad() {
        // Fetches only when prepared and past the first call; any other call just clears
        // isFirstIn.
        if (isPrepared && !isFirstIn) {
            // Offline: show the retry layout, whose click reaches onViewClicked and calls lazyLoad
            // again.
            if (!HttpUtils.isNetWorkConn(getActivity())) {
                mLayoutNoNet.setVisibility(View.VISIBLE);
            } else {
                mLayoutNoNet.setVisibility(View.GONE);
                LogUtils.i("payfor", "lazyLoad-已关闭");
                // Full reload: drop old rows, restart at page 1 and switch load-more back on in
                // case an earlier no-more-data state had turned it off.
                dataList.clear();
                allPayforAdapter.notifyDataSetChanged();
                pageIdx = 1;
                refreshLayout.setNoMoreData(false);
                mAllPayBillPresenter.getPayBillData("0", pageIdx);
            }
        } else {
            isFirstIn = false;
        }
    }

    /**
     * Only layout_noNet is bound to this handler, so a tap on it retries lazyLoad.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_noNet:
                lazyLoad();
                break;
        }
    }

    @Override
    public PayBillPresenter initPresenter() {
        // Kept so lazyLoad and the refresh listeners can issue requests.
        mAllPayBillPresenter = new PayBillPresenter(this);
        return mAllPayBillPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payfor;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reset runs 500 ms after the pull, posted on the refresh layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIdx = 1;
                        dataList.clear();
                        allPayforAdapter.notifyDataSetChanged();
                        refreshlayout.setNoMoreData(false);
                        mAllPayBillPresenter.getPayBillData("0", pageIdx);
                    }
                }, 500);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: allListSize 25 with 20 rows shown bumps pageIdx and requests
                        // the next page; with 25 rows load-more ends in the no-more-data state and
                        // pageIdx is left as it is.
                        if (allPayforAdapter.getCount() >= allListSize) {
                            LogUtils.d("allPayforAdapter.getCount()", "allListSize=" + allListSize);
                            LogUtils.d("allPayforAdapter.getCount()", "" + allPayforAdapter.getCount());
                            refreshlayout.finishLoadMoreWithNoMoreData();
                            return;
                        } else {
                            pageIdx++;
                            mAllPayBillPresenter.getPayBillData("0", pageIdx);
                        }
                    }
                }, 500);
            }
        });

        lvPayfor.setOnItemClickListener(new NoDoubleClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int i, long id) {

                LogUtils.i("payfor", "i--->" + i);
                // Position i indexes dataList directly, the same list the adapter was built on.
                int billID = dataList.get(i).getId();

                //跳转到账单详情界面转递billID

                Intent intent = new Intent(getActivity(), PayBillDetailActivity.class);
                intent.putExtra("billID", billID);
                LogUtils.d("全部缴费账单--传billID==",""+billID);
                startActivity(intent);
            }

        });

    }

    @Override
    protected void initData() {

        dataList.clear();
        // Must come before isPrepared is set, since lazyLoad and the listeners call this adapter.
        allPayforAdapter = new PayforAdapter(getActivity(), dataList);
        lvPayfor.setAdapter(allPayforAdapter);

        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void getPayBillView(String TAG, Object data) {
        // Answers carrying any other tag are ignored.
        if("0".equals(TAG)){
            FeeBean bean=(FeeBean)data;
            int type=bean.getType();
            // Taken before type is checked, so a failed response also updates the total.
            allListSize=bean.getData().getAll_count();
            LogUtils.i("payfor", "type--->" + type);
            LogUtils.i("payfor", "feeBean--->" + bean.getData().getFee_list().size());
            String message=bean.getMessage();
            // type 1 is the success path; the new rows follow those of earlier pages.
            if(type==1){

                dataList.addAll(bean.getData().getFee_list());
                allPayforAdapter.notifyDataSetChanged();
                // Empty state when the server total is 0 or no rows are held; this branch leaves
                // ending the indicators to dissLoading.
                if(allListSize == 0 || allPayforAdapter.getCount() == 0){
                    empty_order.setVisibility(View.VISIBLE);
                }else{
                    empty_order.setVisibility(View.GONE);
                    allPayforAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }
            }else{
                //请求失败
                pageIdx--;
                // pageIdx was stepped back just above, so a failed page 3 leaves it at 2 and the
                // next load-more asks for page 3 again.
                ToastUtil.getInstance().showToast(message);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        }

    }

    @Override
    public void showLoading(String TAG) {
        if("0".equals(TAG)){
            // Only requests with this fragment's tag show the dialog.
            startDialog();
        }
    }

    @Override
    public void dissLoading(String TAG) {
        if("0".equals(TAG)){
            stopDialog();
            // Ends both indicators whatever the result, which also covers the empty branch of
            // getPayBillView that does not end them.
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }

    }





}
