/*
 * Makes two attendance requests. getAttendanceListModel uses the LEAVE_month_std path and returns
 * an AttendanceListBean, while getAttendanceDayModel uses LEAVE_day_std and returns an
 * AttendanceDayBean. Both pass the caller's map unchanged to the RetrofitHelper service, run on
 * the io scheduler and deliver on the Android main thread. getInstance creates the shared instance
 * on its first call.
 */
package com.fenlelia.ikindergarten.model.attendance;

import com.fenlelia.ikindergarten.bean.attendance.AttendanceDayBean;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.fenlelia.ikindergarten.http.UrlConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AttendanceMonthModel {

    private static AttendanceMonthModel instants;

    public AttendanceMonthModel() {
    }

    public static AttendanceMonthModel getInstance() {
        if (instants == null) {
            instants = new AttendanceMonthModel();
        }
        return instants;
    }

    public Observable<AttendanceListBean> getAttendanceListModel(HashMap hashMap) {
        // Because observeOn follows subscribeOn, onNext and onError run on the main thread, so
        // subscribers can update views directly.
        return RetrofitHelper.getInstance().getService().getAttendanceList(UrlConfig.LEAVE_month_std, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AttendanceDayBean> getAttendanceDayModel(HashMap hashMap) {
        return RetrofitHelper.getInstance().getService().getAttendanceDay(UrlConfig.LEAVE_day_std, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
