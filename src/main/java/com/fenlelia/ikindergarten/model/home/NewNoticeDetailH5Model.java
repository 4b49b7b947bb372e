/*
 * Requests a notice's detail for the newer H5 notice page under "notice/info". It takes a typed
 * Map<String,Object> rather than a raw HashMap.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.NewNoticeDetailH5Bean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * There is no shared instance; callers create their own.
 */
public class NewNoticeDetailH5Model {


    /**
     * 新版H5公告详情
     * */
    public Observable<NewNoticeDetailH5Bean> reqNoticeDetail(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqNoticeDetail("notice/info", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



}
