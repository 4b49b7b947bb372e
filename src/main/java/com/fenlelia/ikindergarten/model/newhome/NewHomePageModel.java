/*
 * Gathers the parent-side home requests: home page data, poster tracking, the class-circle feed
 * with its like, comment and delete actions, a token for the nearby-shops service, and the
 * parent's user info. Every method forwards its params to a service obtained from RetrofitHelper.
 * Each returns an Observable scheduled on IO with results on the main thread. The class holds no
 * state, so each call stands on its own.
 */
package com.fenlelia.ikindergarten.model.newhome;

import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newhome.AroundShopTokenBean;
import com.fenlelia.ikindergarten.bean.newhome.NewHomePageBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * function 新首页请求数据接口
 */

public class NewHomePageModel {

    //拉取首页数据
    public Observable<NewHomePageBean> reqParentIndex(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().reqParentIndex("v1/parent/index",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //海报监测
    public Observable<Object> reqPosterRecord(Map<String,Object> params){

        // The result type is Object, so the response is not mapped to a bean; subscribers get an
        // untyped value and must cast it to read any content.
        return RetrofitHelper.getInstance().getService().reqPosterRecord("v1/poster/record",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //家长端进入班级圈拉取班级圈数据
    public Observable<NewClassCircleListBean> reqClassCircleList(Map<String,Object> params){

        // These four class-circle paths repeat the ones in NewClassCircleModel, so changing one of
        // these endpoints means changing both classes.
        return RetrofitHelper.getInstance().getService().reqClassCircleList("class/circle/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //班级圈点赞接口
    public Observable<PraiseResultBean> reqClassCircleZan(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().reqClassCircleZan("class/circle/zan",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //班级圈评论接口
    public Observable<CommentBean> reqClassCircleComment(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService().reqClassCircleComment("class/circle/comment",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //班级圈删除按钮
    public Observable<DeleteResultBean> reqClassCircleDelete(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService().reqClassCircleDelete("class/circle/delete",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取周边商圈请求token接口
    public Observable<AroundShopTokenBean> reqAroundShopToken(Map<String,Object> params){
        // Unlike the other methods, this one goes through getAroundShopToken() rather than
        // getService(), so it uses a separate service from RetrofitHelper.
        return RetrofitHelper.getInstance().getAroundShopToken().reqAroundShopToken("saas/auth",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取家长端用户信息
    public Observable<ParentUserInfoBean> getParentUserInfoModel(HashMap map){
        // Takes a raw HashMap. Its path also has no v1/ prefix, unlike the home index and poster
        // calls.
        return RetrofitHelper.getInstance().getService().getParentUserInfoData("getparentinfo",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
