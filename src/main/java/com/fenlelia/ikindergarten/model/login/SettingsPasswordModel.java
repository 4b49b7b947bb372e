/*
 * Holds two password calls on the shared service, each with the request on the IO scheduler and
 * the result on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.CompletionPasswordBean;
import com.fenlelia.ikindergarten.bean.login.SettingsPasswordBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SettingsPasswordModel {

    /**
     * Sends forgetPass, whereas ForgetPasswordModel sends forgetPassNext.
     */
    public Observable<SettingsPasswordBean> getSettingsPasswordModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getSettingsPasswordData("forgetPass", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Sends wxcheckRegisterPassword and returns a CompletionPasswordBean, a different result type
     * from the method above.
     */
    public Observable<CompletionPasswordBean> getCompletePasswordModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getCompletionPasswordData("wxcheckRegisterPassword", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
