/*
 * Loads a notice's details as a NoticeDetailsBean using the fixed name "CoreNoticeInfo". The work
 * runs on the IO scheduler and the results arrive on the main thread.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.NoticeDetailsBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NoticeDetailsModel {

    /**
     * The class keeps no state, so any number of instances behave alike.
     */
    public Observable<NoticeDetailsBean> getNoticeDetailsModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getNoticeDetailsData("CoreNoticeInfo", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
