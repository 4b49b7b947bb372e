/*
 * Gathers the class-circle calls for the teacher side: loading the feed, liking, commenting and
 * deleting a post, listing the teacher's classes and setting the class. Every method follows one
 * pattern. It sends its params map unchanged, with a fixed relative path, to the service from
 * RetrofitHelper. It returns an Observable that works on the IO scheduler and delivers on the main
 * thread. The class has no fields, so the methods share no state here.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SetClassResultBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 新版班级M层
 */

public class NewClassCircleModel {

    public Observable<NewClassCircleListBean> reqClassCircleList(Map<String,Object> params){

        // Nothing here handles failures, so network or parsing errors reach the subscriber's error
        // callback on the main thread.
        return RetrofitHelper.getInstance().getService().reqClassCircleList("class/circle/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PraiseResultBean> reqClassCircleZan(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().reqClassCircleZan("class/circle/zan",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommentBean> reqClassCircleComment(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService().reqClassCircleComment("class/circle/comment",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DeleteResultBean> reqClassCircleDelete(Map<String,Object> params){
        // Which post is removed depends only on the params the caller supplies; this method adds
        // nothing to them.
        return RetrofitHelper.getInstance().getService().reqClassCircleDelete("class/circle/delete",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassListBean> reqClassList(Map<String,Object> params){

        // HealthReportModel and PublishNotificationModel use this same path, so a change to that
        // endpoint affects all three classes.
        return RetrofitHelper.getInstance().getService().reqClassList("teacher/class/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SetClassResultBean> reqSetClass(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().reqSetClass("teacher/set/class",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
