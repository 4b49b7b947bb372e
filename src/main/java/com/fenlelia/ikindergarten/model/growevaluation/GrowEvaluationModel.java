/*
 * Provides one shared model for the growth evaluation request. Callers obtain it through
 * getInstance and then call getGrowEvaluationModel with a parameter map.
 */
package com.fenlelia.ikindergarten.model.growevaluation;

import com.fenlelia.ikindergarten.bean.growevaluation.GrowEvaluationBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * description:接口配置
 */
public class GrowEvaluationModel{

    private static GrowEvaluationModel instants;

    /**
     * The first call creates the instance, and later calls return that same stored object.
     */
    public static GrowEvaluationModel getInstance() {
        if (instants == null) {
            instants = new GrowEvaluationModel();
        }
        return instants;
    }

    public Observable<GrowEvaluationBean> getGrowEvaluationModel(HashMap map){
        // Uses the "growtime_info" key that ClassCircleModel also uses, but here the reply is
        // typed as GrowEvaluationBean.
        return RetrofitHelper.getInstance().getService().getGrowEvaluation("growtime_info",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
