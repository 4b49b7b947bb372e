/*
 * Offers a lazily created shared instance for three requests: a wxregister submission, an SMS code
 * request and a lookup under serialGetSchoolInfo. All three go through the same shared service,
 * run on the IO scheduler and deliver on the main thread. This code sets no order among them.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.RegisterNextBean;
import com.fenlelia.ikindergarten.bean.login.SerialGetSchoolInfoBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterNextModel {

    //  静态变量instants保存类的唯一实例；
    // 并提供全局访问方法getInstance()
    private static RegisterNextModel instants;

    /**
     * Builds the instance on the first call and reuses it afterwards.
     */
    public static RegisterNextModel getInstance() {
        if (instants == null) {
            instants = new RegisterNextModel();
        }
        return instants;
    }

    public Observable<RegisterNextBean> getRegisterNextModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getRegisterNextData("wxregister", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Same sendCaptcha request that LoginModel and ForgetPasswordModel make.
     */
    public Observable<GetPhoneSmsCodeBean> getGetPhoneSmsCodeModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getGetPhoneSMSCodeData("sendCaptcha", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());         //消费在UI线程
    }

    /**
     * No parameters are added here, so any key the server needs must already be in the map.
     */
    public Observable<SerialGetSchoolInfoBean> getSerialSchoolInfoModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getSerialGetSchoolInfoData("serialGetSchoolInfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
