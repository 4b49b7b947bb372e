/*
 * Builds the request for the path v1/lifeRecord/parent/index: the caller's parameter map goes
 * unchanged to the shared service. The call is subscribed on the IO scheduler, and results and
 * errors are delivered on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.liferecord;

import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordIndexBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LifeRecordIndexModel {

    public Observable<LifeRecordIndexBean> reqLifeRecordIndex(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService()
                .reqLifeRecordIndex("v1/lifeRecord/parent/index",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
