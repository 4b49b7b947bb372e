/*
 * Makes one request for evaluation topic info at "v1/evaluation/topic/info". The caller's map is
 * passed through, the request runs on the IO scheduler, and the EvaluationTopicInfoBean arrives on
 * the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 测评题目
 */
public class EvaluationTopicInfoModel{

    public Observable<EvaluationTopicInfoBean> reqEvaluationTopicInfo(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqEvaluationTopicInfo("v1/evaluation/topic/info",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
