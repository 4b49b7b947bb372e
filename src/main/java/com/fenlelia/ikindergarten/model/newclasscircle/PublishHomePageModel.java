/*
 * Fetches class-circle counts for the publish entry page through the shared service from
 * RetrofitHelper. It returns an Observable that runs the request on the IO scheduler and delivers
 * the result on the main thread.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleCountBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 发布动态入口页 M层接口请求数据
 */

public class PublishHomePageModel {

    public Observable<ClassCircleCountBean> reqClassCircleCount(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().reqClassCircleCount("class/circle/count",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
