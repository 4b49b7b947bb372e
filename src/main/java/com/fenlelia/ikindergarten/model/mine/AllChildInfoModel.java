/*
 * Wraps two child-related requests on the shared service: a list fetched under getallchildren and
 * a switch sent under changechild. Each runs on the IO scheduler and is delivered on the main
 * thread.
 */
package com.fenlelia.ikindergarten.model.mine;

import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AllChildInfoModel {

    public Observable<AllChildBean> getAllChildModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getAllChild("getallchildren", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Only posts the switch; no local record of which child is current is updated here.
     */
    public Observable<SwitchCurrentChildBean> getSwitchChildModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getSwitchChild("changechild", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
