/*
 * A lazily created shared model for the payment request and the payment-list request. Each is
 * returned as an Observable that performs the call on the IO scheduler and emits on the Android
 * main thread.
 */
package com.fenlelia.ikindergarten.model.payment;

import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PaymentModel {

    private static PaymentModel instants;
    public static PaymentModel getInstance(){
        if(instants == null){
            instants = new PaymentModel();
        }
        return instants;
    }

    //缴费--model层
    public Observable<JsonObject> getPaymentModel(HashMap map){
        // The payment response stays a raw Gson JsonObject, so the caller must read the fields it
        // needs by name itself.
        return RetrofitHelper.getInstance().getService().getPaymentData("fee/pay",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取缴费列表
    public Observable<GetPaymentListBean> getPaymentListModel(HashMap map){
        return RetrofitHelper.getInstance().getService().getPaymentListData("fee/paylist",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
