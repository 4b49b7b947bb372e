/*
 * Backs the notice publishing screen with two independent calls: one loads the teacher's class
 * list and one releases the notice. Each forwards its params map unchanged to the shared service.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishNotificationResultBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 新版本发布公告
 */

public class PublishNotificationModel {

    public Observable<ClassListBean> reqClassList(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().reqClassList("teacher/class/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublishNotificationResultBean> reqPublishNotification(Map<String,Object> params){
        // Returns at once; the notice is posted only when the Observable is subscribed, and the
        // result is delivered on the main thread.
        return RetrofitHelper.getInstance().getService().reqPublishNotification("notice/release",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
