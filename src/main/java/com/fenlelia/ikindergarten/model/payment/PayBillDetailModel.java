/*
 * Provides a shared instance that turns the bill-detail and payment-list requests into
 * Observables, each running its call on the IO scheduler and emitting on the Android main thread.
 * getInstance creates the object on first use and hands back that same object afterwards.
 */
package com.fenlelia.ikindergarten.model.payment;

import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PayBillDetailModel {

    private static PayBillDetailModel instants;

    public static PayBillDetailModel getInstance() {
        // The static field is null only before the first call; that call creates the object and
        // later calls reuse it.
        if (instants == null) {
            instants = new PayBillDetailModel();
        }
        return instants;
    }


    public Observable<PayBillDetailsBean> getPayBillDetailModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getPayBillDetailsData("fee/show", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取缴费列表
    public Observable<GetPaymentListBean> getPaymentListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getPaymentListData("fee/paylist", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
