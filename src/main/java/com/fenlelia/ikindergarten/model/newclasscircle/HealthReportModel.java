/*
 * Wraps two backend calls for the health check-in screen: one fetches the teacher's class list and
 * one publishes a health report. Each passes the caller's params map unchanged to the shared
 * service from RetrofitHelper.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishHealthReportResult;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 健康打卡M层
 */

public class HealthReportModel {

    public Observable<ClassListBean> reqClassList(Map<String,Object> params){

        // The request is made only when the caller subscribes. The work then runs on the IO
        // scheduler, and the result or error arrives on the Android main thread.
        return RetrofitHelper.getInstance().getService().reqClassList("teacher/class/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublishHealthReportResult> reqPublishHealthReport(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService().reqPublishHealthReport("class/circle/release_tijian",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
