/*
 * Wraps the class circle network calls. Each method hands a fixed action string and the caller's
 * map to a service obtained from RetrofitHelper, and returns the Observable without subscribing to
 * it. Every chain subscribes on Schedulers.io(), so the request work runs off the main thread, and
 * observes on AndroidSchedulers.mainThread(), so results and errors reach subscribers where views
 * can be updated. The class holds no fields.
 */
package com.fenlelia.ikindergarten.model.classcircle;

import com.fenlelia.ikindergarten.bean.classcircle.AddCommentListBean;
import com.fenlelia.ikindergarten.bean.classcircle.AddFavortBean;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleDetailsBean;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleListBean;
import com.fenlelia.ikindergarten.bean.classcircle.DeleteCircleBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ClassCircleModel {

    // 获取班级圈列表
    public Observable<ClassCircleListBean> getClassCircleListData(HashMap circleMap) {
        return RetrofitHelper.getInstance().getService()
                .getClassCircleListData("circlelist", circleMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取学校等后台的班级圈
    public Observable<ClassCircleListBean> getClassCircleCRMListData(HashMap circleMap) {
        // Unlike the other methods, this one gets its service through getServiceCRMData with the
        // argument 10 rather than getService, and uses the "banjiquan" action. It still yields the
        // same ClassCircleListBean type as the plain list call.
        return RetrofitHelper.getInstance().getServiceCRMData(10)
                .getClassCircleCRMListData("banjiquan", circleMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 点评论
    public Observable<AddCommentListBean> getAddCommentData(HashMap commentMap) {
        return RetrofitHelper.getInstance().getService()
                .getAddCommentData("circleaction_comment", commentMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 加赞或取消赞
    public Observable<AddFavortBean> getAddFavortData(HashMap favortMap) {
        return RetrofitHelper.getInstance().getService()
                .getAddFavortData("circleaction_zan", favortMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取班级圈动态详情
    public Observable<ClassCircleDetailsBean> getClassCircleDetailsData(HashMap circleIdMap) {
        return RetrofitHelper.getInstance().getService()
                .getClassCirclDetailsData("circleinfo", circleIdMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取成长时光动态详情
    public Observable<ClassCircleDetailsBean> getGrowTimeDetailsData(HashMap circleIdMap) {
        // Returns the same ClassCircleDetailsBean type as the class circle detail call; only the
        // action string differs.
        return RetrofitHelper.getInstance().getService()
                .getGrowTimeDetailsData("growtime_info", circleIdMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 删除动态
    public Observable<DeleteCircleBean> deleteCircleData(String data, String sign) {
        // Passes the data and sign strings straight through, with no action string and no map, so
        // this method builds nothing of the request itself.
        return RetrofitHelper.getInstance().getService()
                .deletedCircleData(data, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
