/*
 * Wraps the fee-list request in an Observable that calls the service on the IO scheduler and emits
 * on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.payment;

import com.fenlelia.ikindergarten.bean.fee.FeeBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChildPayModel {

    //获取账单缴费列表--model层
    public Observable<FeeBean> getChildPayData(HashMap map){
        // Same path and result type as PayBillModel.getPayBillData.
        return RetrofitHelper.getInstance().getService().getAllFeeData("fee/parent",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
