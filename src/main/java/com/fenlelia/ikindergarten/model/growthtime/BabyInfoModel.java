/*
 * Handles a child's profile: reading the basic info, updating it and uploading a head image. All
 * three methods forward a fixed path and the caller's map to the RetrofitHelper service, do the
 * work on the IO scheduler and report on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.growthtime.BabyInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BabyInfoModel{

    /** Baby 宝宝基础信息 */
    public Observable<BabyInfoBean> reqStudentInfo(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqStudentInfo("v1/student/info",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** Baby 宝宝基础信息更新 */
    public Observable<BabyInfoBean> reqStudentUpdate(Map<String,Object> map){
        // The update reply is parsed into the same BabyInfoBean type as the read.
        return RetrofitHelper.getInstance().getService().reqStudentUpdate("v1/student/update",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** Baby 上传图像 */
    public Observable<UploadHeadBean> getUploadHeadModel(Map<String,String> map){
        // Unlike the other two methods, this one takes a Map of String to String and returns the
        // UploadHeadBean from the mine package.
        return RetrofitHelper.getInstance().getService().getUploadHeadData("uploadheadimg",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
