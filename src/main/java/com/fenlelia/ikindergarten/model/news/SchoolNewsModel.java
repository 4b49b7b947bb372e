/*
 * Builds RxJava Observables for the school news list and for the message-list and read-state
 * requests, which use the same paths and result types as MessageListModel. Each call runs on the
 * IO scheduler and emits on the Android main thread. The model keeps no fields, so any instance
 * behaves the same.
 */
package com.fenlelia.ikindergarten.model.news;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.news.SchoolNewsListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SchoolNewsModel {

    //获得园所新闻列表--model层
    public Observable<SchoolNewsListBean> getSchoolNewsModel(HashMap map){
        // A raw HashMap is passed straight to the service, so its keys and value types are not
        // checked at compile time.
        return RetrofitHelper.getInstance().getService().getSchoolNewsData("newlist_parent",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息列表
     */

    public Observable<MessageBean> reqMessageIndex(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService().reqMessageIndex("v1/message/index", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> reqMessageReadState(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService().reqMessageReadState("v1/message/read/state", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
