/*
 * Loads the home page lesson plan as a TeachPlanBean under "getlessonplan". The request runs on
 * the IO scheduler and the result arrives on the main thread.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.TeachPlanBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * There is no shared instance; callers construct this class themselves.
 */
public class TeachPlanModel {
    /**
     *首页-课程
     * **/
    public Observable<TeachPlanBean> getTeachPlanModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getTeachPlanData("getlessonplan", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
