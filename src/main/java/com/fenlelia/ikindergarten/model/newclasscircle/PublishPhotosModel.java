/*
 * Provides the requests behind publishing media to the class circle: posting a photo entry, and
 * getting video authorisation for playback or upload. Each call hands its params to the shared
 * service and observes on the main thread.
 */
package com.fenlelia.ikindergarten.model.newclasscircle;

import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoAuthBean;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoUploadAuthBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PublishPhotosModel {
    //发布图片动态
    public Observable<PublishPhotoTypeBean> publishPhotosModel(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService().requestPublishPhotos("class/circle/release",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //播放视频
    public Observable<AliyunVideoAuthBean> getAliyunVideoPlayerModel(HashMap params){

        // Takes a raw HashMap rather than a typed Map, so the key and value types are not checked
        // at compile time.
        return RetrofitHelper.getInstance().getService().reqAliyunVideoAuth("get/oss/video/acs",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取视频上传凭证
    public Observable<AliyunVideoUploadAuthBean> getAliyunVideoUploadAuthModel(HashMap params){

        // Shares its path with the playback call but goes through a different service method,
        // which yields the upload result type.
        return RetrofitHelper.getInstance().getService().reqAliyunVideoUploadAuth("get/oss/video/acs",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }






}
