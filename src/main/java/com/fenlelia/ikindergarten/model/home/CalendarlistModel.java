/*
 * Loads the home page calendar schedule as a CalendarListBean by passing the caller's map with the
 * fixed name "calendar_list" to the service.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.CalendarListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * There is no shared instance, so callers construct this class directly.
 */
public class CalendarlistModel {

    /**
     *首页-日程安排
     * **/
    public Observable<CalendarListBean> getCalendarlistModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getCalendarlistData("calendar_list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
