/*
 * Wraps three growth-time network calls (the list body, the header, and like/sign-in) as RxJava
 * observables that run the request work on the IO scheduler and hand results to the Android main
 * thread. A single shared instance is created lazily by getInstance. Each method forwards the
 * caller's map, together with a fixed name, to the service obtained from RetrofitHelper.
 */
package com.fenlelia.ikindergarten.model.growtime;

import com.fenlelia.ikindergarten.bean.growtime.GrowTimeBean;
import com.fenlelia.ikindergarten.bean.growtime.GrowTimeDoSignBean;
import com.fenlelia.ikindergarten.bean.growtime.GrowTimeHeaderBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GrowTimeModel {

    /**
     * Shared instance. It stays null until the first getInstance call creates it, and every later
     * call returns that same object.
     */
    private static GrowTimeModel instants;
    public static GrowTimeModel getInstance()
    {
        if (instants==null){
            instants=new GrowTimeModel();
        }
        return instants;
    }

    /**
     *成长时光列表
     * **/
    public Observable<GrowTimeBean> getGrowTimeListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getGrowTimeList("growtime_body", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *成长时光  头部
     *
     * **/
    public Observable<GrowTimeHeaderBean> getGrowTimeHeaderModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getGrowTimeHeader("growtime_header", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *成长时光  点赞 签到
     *
     * **/
    public Observable<GrowTimeDoSignBean> doSignRequestModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().doSignGrowTime("growtime_dosign", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
