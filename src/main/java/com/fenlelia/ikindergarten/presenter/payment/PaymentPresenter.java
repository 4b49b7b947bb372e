/*
 * Sends a payment request and loads the payment-method list for the payment screen. Both methods
 * show the loading indicator, call PaymentModel with the caller's map and report to IPaymentView
 * with NET_SUCCESS, NET_FAIL or NET_ERROR. The payment reply arrives as a Gson JsonObject and is
 * re-parsed into an org.json JSONObject before the view sees it.
 */
package com.fenlelia.ikindergarten.presenter.payment;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.model.payment.PaymentModel;
import com.fenlelia.ikindergarten.utils.JSONUtils;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.payment.impl.IPaymentView;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONObject;

public class PaymentPresenter extends BasePresenter<IPaymentView> {

    private IPaymentView iPaymentView;
    private PaymentModel paymentModel;

    public PaymentPresenter(IPaymentView iPaymentView) {
        this.iPaymentView = iPaymentView;
        paymentModel = new PaymentModel();
    }

    public void getPaymentRequest(HashMap map) {
        iPaymentView.showLoading();
        paymentModel.getPaymentModel(map).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObject result) {
                LogUtils.d("支付方式-result-", result.toString());
                try {
                    // Serialising the Gson tree and parsing it again lets JSONUtils read fields
                    // from an org.json object. That same JSONObject is what the view receives.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // type 1 selects NET_SUCCESS and any other value NET_FAIL.
                    int type = JSONUtils.getInt(jsonObject, "type");
                    JSONUtils.getString(jsonObject, "message");
                    if (type == 1) {
                        iPaymentView.getPaymentView(jsonObject, "NET_SUCCESS");
                    } else {
                        iPaymentView.getPaymentView(jsonObject, "NET_FAIL");
                    }
                } catch (Exception e) {
                }

                // If parsing throws, the exception is swallowed and the view gets no
                // getPaymentView call, yet the indicator is still closed here.
                iPaymentView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("支付方式-P-", "onError--e.getMessage()=" + e.getMessage());
                // A null JSONObject with NET_ERROR tells the view the request itself failed.
                iPaymentView.getPaymentView(null, "NET_ERROR");
                iPaymentView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("支付方式-P-", "onCompleted");
                iPaymentView.closeLoading();
            }
        });
    }

    /**
     * Works like PayBillDetailPresenter.getPaymentListRequest apart from the model and view. Type
     * 1 is NET_SUCCESS, other values are NET_FAIL, and errors send NET_ERROR with null.
     */
    public void getPaymentListRequest(HashMap map) {
        LogUtils.d("获取支付方式列表-map->", map + "");
        iPaymentView.showLoading();
        paymentModel.getPaymentListModel(map).subscribe(new Observer<GetPaymentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPaymentListBean result) {
                LogUtils.d("支付方式列表-result-", result.toString());
                if (result.getType() == 1) {
                    iPaymentView.getPaymentListView(result, "NET_SUCCESS");
                } else {
                    iPaymentView.getPaymentListView(result, "NET_FAIL");
                }
                // As with every request here, onComplete closes the indicator again after onNext.
                iPaymentView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("支付方式列表-P-", "onError--e.getMessage()=" + e.getMessage());
                iPaymentView.getPaymentListView(null, "NET_ERROR");
                iPaymentView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("支付方式列表-P-", "onCompleted");
                iPaymentView.closeLoading();
            }
        });
    }
}
