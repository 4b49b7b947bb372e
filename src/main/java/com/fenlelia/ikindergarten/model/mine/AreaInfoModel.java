/*
 * Sends the caller's map to getareainfo through getAreaInfoData, the same call
 * ParentUserInfoModel.getAreaModel makes. Work runs on the IO scheduler and the AreaInfoBean is
 * delivered on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.mine;

import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AreaInfoModel {

    public Observable<AreaInfoBean> getAreaModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getAreaInfoData("getareainfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
