/*
 * Sends the caller's map under repassword, a different path from the forgetPass and forgetPassNext
 * calls elsewhere. Network work runs on the IO scheduler and the ModifyPasswordBean is delivered
 * on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.mine;

import com.fenlelia.ikindergarten.bean.mine.ModifyPasswordBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ModifyPasswordModel {

    public Observable<ModifyPasswordBean> getModifyPasswordModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getModifyPasswordData("repassword", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

}
