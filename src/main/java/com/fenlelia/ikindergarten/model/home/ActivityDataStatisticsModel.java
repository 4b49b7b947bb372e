/*
 * Fetches activity sign-up and like counts as an untyped JsonObject through the service from
 * RetrofitHelper. The request runs on the IO scheduler and the result arrives on the main thread;
 * one instance is created lazily and shared.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ActivityDataStatisticsModel {
    private static ActivityDataStatisticsModel instants;
    public static ActivityDataStatisticsModel getInstance()
    {
        if (instants==null){
            instants=new ActivityDataStatisticsModel();
        }
        return instants;
    }


    /**
     *获取活动 报名人数和点赞人数
     * **/
    public Observable<JsonObject> getActivityStatisticsModel(HashMap map) {
        // The result is raw JSON rather than a bean, so callers have to read each field by name.
        return RetrofitHelper.getInstance().getService().getActivityStatisticsData("activity_count", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
