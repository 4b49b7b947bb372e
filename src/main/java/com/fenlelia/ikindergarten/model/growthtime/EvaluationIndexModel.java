/*
 * Requests the evaluation index overview from "v1/evaluation/index", forwarding the caller's map
 * unchanged. The call is subscribed on the IO scheduler, and its EvaluationIndexBean result is
 * observed on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.growthtime.EvaluationIndexBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 测评主页
 */
public class EvaluationIndexModel{


    /**
     * V1 evaluation index 测评表总览
     */
    public Observable<EvaluationIndexBean> reqEvaluationIndex(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqEvaluationIndex("v1/evaluation/index",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
