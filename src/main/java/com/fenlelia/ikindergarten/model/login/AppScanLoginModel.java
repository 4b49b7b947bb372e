/*
 * Wraps one login request that goes through getServiceAppScanKejianHost instead of the getService
 * used by the other models here, and passes no path string. Work runs on the IO scheduler and
 * results return on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.AppScanCodeLoginBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AppScanLoginModel {

    public Observable<AppScanCodeLoginBean> getAppScanLoginModel(HashMap params) {
        return RetrofitHelper.getInstance().getServiceAppScanKejianHost()
                .getAppScanCodeLoginData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
