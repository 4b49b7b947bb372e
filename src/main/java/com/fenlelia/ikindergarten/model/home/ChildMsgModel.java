/*
 * Groups the child profile calls: reading the student info, saving edited info, and uploading a
 * new head image. Each method forwards the caller's map with a fixed name to the service from
 * RetrofitHelper, subscribes on the IO scheduler and observes on the main thread, so subscribers
 * can update views directly. One instance is created lazily and shared.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.SaveStudentInfoBean;
import com.fenlelia.ikindergarten.bean.home.StudentInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChildMsgModel {
    private static ChildMsgModel instants;
    public static ChildMsgModel getInstance()
    {
        if (instants==null){
            instants=new ChildMsgModel();
        }
        return instants;
    }

    /**
     *幼儿信息
     * **/
    public Observable<StudentInfoBean> getChildMsgModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getStudentInfoData("getstudentinfo", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存幼儿信息
     * **/
    public Observable<SaveStudentInfoBean> getSaveStudentInfoModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getSaveStudentInfoData("savestudentinfo", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改头像
     * **/
    public Observable<UploadHeadBean> getUploadHeadModel(HashMap map) {
        // The map is the only argument, so everything the upload needs has to be placed in it by
        // the caller.
        return RetrofitHelper.getInstance().getService().getUploadHeadData("uploadheadimg", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
