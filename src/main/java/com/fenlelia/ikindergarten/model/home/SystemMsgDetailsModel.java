/*
 * Fetches three notice lists under "notice/syslist", "notice/classlist" and "notice/schoollist":
 * system messages (school announcements), class notices and school notices. Each returns its own
 * bean type from the service in RetrofitHelper, with work on the IO scheduler and results on the
 * main thread. A single instance is created lazily and shared, and it holds no other state.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.ClassNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SchoolNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SystemMsgDetailsBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SystemMsgDetailsModel {
    private static SystemMsgDetailsModel instants;
    public static SystemMsgDetailsModel getInstance()
    {
        if (instants==null){
            instants=new SystemMsgDetailsModel();
        }
        return instants;
    }


    /**
     *系统消息（园所公告）列表
     * */
    public Observable<SystemMsgDetailsBean> getSystemMsgDetailsListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getSystemMsgDetailsListData("notice/syslist", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 班级通知列表
     * */
    public Observable<ClassNoticeBean> getClassNoticeListModel(HashMap map){
        // The map is the only argument, so any filtering, such as by class, has to come from the
        // caller's map.
        return RetrofitHelper.getInstance().getService().getClassNoticeListData("notice/classlist",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 学校通知列表
     * */
    public Observable<SchoolNoticeBean> getSchoolNoticeListModel(HashMap map){
        return RetrofitHelper.getInstance().getService().getSchoolNoticeListData("notice/schoollist",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
