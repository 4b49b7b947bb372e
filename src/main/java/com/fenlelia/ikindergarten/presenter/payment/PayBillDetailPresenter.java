/*
 * Loads a bill's details and the list of payment methods for the bill detail screen. Both methods
 * show the loading indicator and pass the caller's map to PayBillDetailModel. They answer through
 * IPayBillDetailView with the bean and NET_SUCCESS, NET_FAIL or NET_ERROR. Both share one loading
 * indicator, so whichever request finishes first hides it.
 */
package com.fenlelia.ikindergarten.presenter.payment;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsBean;
import com.fenlelia.ikindergarten.model.payment.PayBillDetailModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.payment.impl.IPayBillDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PayBillDetailPresenter extends BasePresenter<IPayBillDetailView> {

    private IPayBillDetailView mIPayDetailView;
    private PayBillDetailModel mPayDetailModel;

    public PayBillDetailPresenter(IPayBillDetailView mIPayDetailView) {
        this.mIPayDetailView = mIPayDetailView;
        mPayDetailModel = new PayBillDetailModel();
    }

    /**
     * 缴费账单详情
     */
    public void getPayBillDetailsData(HashMap map) {
        mIPayDetailView.showLoading();
        mPayDetailModel.getPayBillDetailModel(map).subscribe(new Observer<PayBillDetailsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayBillDetailsBean result) {

                // A type of 1 marks success. Any other value still delivers the bean to the view,
                // tagged NET_FAIL, for its own handling.
                if (result.getType() == 1) {
                    mIPayDetailView.getPayBillDetailView(result, "NET_SUCCESS");

                } else {
                    mIPayDetailView.getPayBillDetailView(result, "NET_FAIL");

                }

                // Called again from onComplete, so the view's closeLoading must accept repeated
                // calls.
                mIPayDetailView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A null result with NET_ERROR tells the view the request itself failed, so it
                // must not read the bean.
                mIPayDetailView.getPayBillDetailView(null, "NET_ERROR");
                mIPayDetailView.closeLoading();
            }

            @Override
            public void onComplete() {
                mIPayDetailView.closeLoading();
            }
        });

    }

    /**
     * Same flow as PaymentPresenter.getPaymentListRequest but answered through this screen's view:
     * type 1 is NET_SUCCESS and anything else is NET_FAIL.
     */
    public void getPaymentListRequest(HashMap map) {
        LogUtils.d("获取支付方式列表-map->", map + "");
        mIPayDetailView.showLoading();
        mPayDetailModel.getPaymentListModel(map).subscribe(new Observer<GetPaymentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPaymentListBean result) {
                LogUtils.d("支付方式列表-result-", result.toString());
                if (result.getType() == 1) {
                    mIPayDetailView.getPaymentListView(result, "NET_SUCCESS");
                } else {
                    mIPayDetailView.getPaymentListView(result, "NET_FAIL");
                }
                mIPayDetailView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("支付方式列表-P-", "onError--e.getMessage()=" + e.getMessage());
                // Errors log the message and send a null list with NET_ERROR before hiding the
                // indicator.
                mIPayDetailView.getPaymentListView(null, "NET_ERROR");
                mIPayDetailView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("支付方式列表-P-", "onCompleted");
                mIPayDetailView.closeLoading();
            }
        });
    }
}
