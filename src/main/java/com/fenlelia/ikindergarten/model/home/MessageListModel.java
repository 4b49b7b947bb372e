/*
 * Fetches the message list and marks unread messages as read. Both calls return observables that
 * are subscribed on the IO scheduler and observed on the main thread.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.MessageListBean;
import com.fenlelia.ikindergarten.bean.home.UnReadMsgStateBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MessageListModel {

    public Observable<MessageListBean> getMessageListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getMessageListData("message_list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *设置未读消息已读状态
     * **/
    public Observable<UnReadMsgStateBean> setMessageReadStateModel(HashMap map) {
        // Which messages get marked depends entirely on the caller's map, which this method passes
        // on as it is.
        return RetrofitHelper.getInstance().getService().setUnReadMsgStateData("message_read_state", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
