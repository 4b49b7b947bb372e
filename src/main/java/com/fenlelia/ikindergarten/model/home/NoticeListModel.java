/*
 * Gathers the notice and message-center list calls. The older notice list takes a raw HashMap,
 * while three newer calls take Map<String,Object> with path-like names such as "notice/list" and
 * "v1/message/index". Each returns a new observable from the service in RetrofitHelper, subscribed
 * on the IO scheduler and observed on the main thread. No state is kept between calls.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.NewNoticeListBean;
import com.fenlelia.ikindergarten.bean.home.NoticeListBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NoticeListModel {
    /**
     * This is the older list call under "noticelist"; reqNoticeList below serves the newer notice
     * list.
     */
    public Observable<NoticeListBean> getNoticeListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getNoticeListData("noticelist", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新版公告列表
     * */
    public Observable<NewNoticeListBean> reqNoticeList(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqNoticeList("notice/list",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息中心
     * */
    public Observable<MessageBean> reqMessageIndex(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqMessageIndex("v1/message/index",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息已读状态
     * */
    public Observable<BaseBean> reqMessageReadState(Map<String,Object> map){
        // Reports the read-state change through the generic BaseBean rather than a
        // message-specific type.
        return RetrofitHelper.getInstance().getService().reqMessageReadState("v1/message/read/state",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
