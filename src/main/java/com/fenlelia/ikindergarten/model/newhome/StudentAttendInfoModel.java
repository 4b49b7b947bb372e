/*
 * Requests students' monthly attendance details by forwarding the params map unchanged to the
 * shared service. The Observable makes the request on the IO scheduler when subscribed and
 * delivers the result or error on the main thread.
 */
package com.fenlelia.ikindergarten.model.newhome;

import com.fenlelia.ikindergarten.bean.newhome.StudentMonthAttendDetailBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function 以班级维度获取宝贝月出勤详情Model
 */

public class StudentAttendInfoModel {

    public Observable<StudentMonthAttendDetailBean> reqStdAttendInfo(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService().reqStdAttendInfo("attend/students/attend/info",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
