/*
 * Loads the student list for the student picker by passing the params map unchanged to the shared
 * service. The returned Observable makes the request on the IO scheduler when subscribed and
 * reports on the main thread.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 选择宝贝 列表M层 使用接口
 */

public class SelectStudentsListModel {

    public Observable<SelectStudentsListBean> selectStudentsListModel(Map<String,Object> params){

        return RetrofitHelper.getInstance().getService().requestSelectStudentsList("teacher/student/list",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }
}
