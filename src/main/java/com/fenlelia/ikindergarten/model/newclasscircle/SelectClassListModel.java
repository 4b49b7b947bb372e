/*
 * Loads the class list for the class picker. It calls the same path as the reqClassList methods in
 * other models, but through a separate service method that returns SelectClassListBean. The work
 * runs on the IO scheduler and the result arrives on the main thread.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.newclasscircle.SelectClassListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 选择班级列表M层  使用接口
 */

public class SelectClassListModel {

    public Observable<SelectClassListBean> selectClassListModel(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().requestSelectClassList("teacher/class/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
