/*
 * Fetches a time group list as TimeGroupListBean, running the request on the IO scheduler and
 * delivering the result on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 *  测评表总览 所有时光
 */
public class EvaluationRecordModel{

    /** V1 time group list 时光集合 */
    public Observable<TimeGroupListBean> reqEvaluationRecordList(Map<String, Object> map){
        // Calls the same service method with the same path as GrowthTimeModel.reqTimeGroupList.
        return RetrofitHelper.getInstance().getService().reqTimeGroupList("v1/time/group/list",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
