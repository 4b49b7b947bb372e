/*
 * Posts the caller's registration map under the register path on the shared service, with no
 * checks on the map. Network work runs on the IO scheduler and the RegisterBean is delivered on
 * the Android main thread.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.RegisterBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterModel {

    public Observable<RegisterBean> getRegisterModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getRegisterData("register", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程

    }
}
