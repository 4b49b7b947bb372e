/*
 * Pairs a sync call on a separate host with the standard parent login.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WormholeAppLoginModel {

    /**
     * Goes through getAppWormholeHost to user/sync and yields a raw Gson JsonObject, so callers
     * must read the fields themselves instead of receiving a typed bean.
     */
    public Observable<JsonObject> getWormholeAppLoginModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getAppWormholeHost().getWormholeAppLoginData("user/sync", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Same gardenParentLogin call as LoginModel.getLoginModel, returning a LoginBean.
     */
    public Observable<LoginBean> getLoginModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getLoginData("gardenParentLogin", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
