/*
 * Groups two password-recovery requests on the shared service, each tagged with a fixed path
 * string, with the work on the IO scheduler and delivery on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.ForgetPasswordBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordModel {

    /**
     * Accepts any raw Map, not only a HashMap, and posts it under forgetPassNext; no keys are
     * checked here.
     */
    public Observable<ForgetPasswordBean> getForgetPasswordModel(Map params) {
        return RetrofitHelper.getInstance().getService()
                .getForgetPasswordData("forgetPassNext", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same sendCaptcha call as in LoginModel and RegisterNextModel.
     */
    public Observable<GetPhoneSmsCodeBean> getGetPhoneSmsCodeModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getGetPhoneSMSCodeData("sendCaptcha", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
