/*
 * Fetches the list of system message types under "notice/types". The request runs on the IO
 * scheduler and the SystemMsgTypeBean is delivered on the main thread.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.SystemMsgTypeBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SystemMsgModel {
    /**
     * Lazily created shared instance; the first getInstance call builds it.
     */
    private static SystemMsgModel instants;
    public static SystemMsgModel getInstance()
    {
        if (instants==null){
            instants=new SystemMsgModel();
        }
        return instants;
    }


    /**
     *系统消息类型列表
     * */
    public Observable<SystemMsgTypeBean> getSystemMsgTypeListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getSystemMsgTypeListData("notice/types", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
