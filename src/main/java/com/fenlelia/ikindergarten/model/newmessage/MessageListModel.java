/*
 * Exposes two message requests, the message list and a read-state update, each as an Observable
 * that performs the call on the IO scheduler and emits on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.newmessage;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageListModel {

    /**
     * The params map is forwarded unchanged, so whatever keys the endpoint needs must be set by
     * the caller.
     */
    public Observable<MessageBean> reqMessageIndex(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService().reqMessageIndex("v1/message/index", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the generic BaseBean rather than a typed payload, so the caller only gets the common
     * response fields back.
     */
    public Observable<BaseBean> reqMessageReadState(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService().reqMessageReadState("v1/message/read/state", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
