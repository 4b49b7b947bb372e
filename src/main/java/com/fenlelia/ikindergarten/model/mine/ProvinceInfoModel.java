/*
 * Fetches area information through getProvinceInfoData, which sends the same getareainfo path as
 * AreaInfoModel but through a different service method.
 */
package com.fenlelia.ikindergarten.model.mine;

import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ProvinceInfoModel {
    /**
     * Sets no state; the class holds no fields.
     */
    public ProvinceInfoModel() {

    }

    /**
     * 获取地区信息
     */
    public Observable<AreaInfoBean> getProvinceModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getProvinceInfoData("getareainfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
