/*
 * Groups the face photo requests: fetching an STS token, reading the face image URL stored for a
 * parent, and setting it. Each method forwards a fixed path, plus the caller's map where one is
 * taken, to the RetrofitHelper service. It runs the call on the IO scheduler and delivers the
 * result on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.face;

import com.fenlelia.ikindergarten.bean.face.GetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.SetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.StsTokenBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * function: 人脸模型类
 */
public class FaceModel {

    /** 获取阿里云sts的 token */
    public Observable<StsTokenBean> reqGetStsToken(){
        // Takes no map, so the fixed path is the only input.
        return RetrofitHelper.getInstance().getService().reqGetStsToken("class/get/sts/token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 获取接口中上传的人脸对应的url */
    public Observable<GetFaceUrlBean> reqGetFaceUrl(Map<String,Object> map){
        return RetrofitHelper.getInstance().getService().reqGetFaceUrl("v1/parent/get/face/url",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 设置接口中家长上传的人脸图片 */
    public Observable<SetFaceUrlBean> reqSetFaceUrl(Map<String,Object> map){
        // The caller's map is sent unchanged, because this class adds no fields to it.
        return RetrofitHelper.getInstance().getService().reqSetFaceUrl("v1/parent/set/face/url",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
