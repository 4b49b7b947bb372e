/*
 * Builds the request for the path v1/lifeRecord/parent/kids/info and passes the caller's map
 * through unchanged. subscribeOn moves the network work to the IO scheduler, and observeOn hands
 * results and errors back to the Android main thread.
 */
package com.fenlelia.ikindergarten.model.liferecord;

import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordInfoBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LifeRecordInfoModel {

    public Observable<LifeRecordInfoBean> reqLifeRecordInfo(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService()
                .reqLifeRecordInfo("v1/lifeRecord/parent/kids/info",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
