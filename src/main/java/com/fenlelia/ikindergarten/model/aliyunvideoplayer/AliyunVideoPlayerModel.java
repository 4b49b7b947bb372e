/*
 * Requests the video playback authorization: the caller's parameter map goes, with the
 * GET_ALIYUN_VIDEO_AUTH path, to the service's reqAliyunVideoAuth, and the reply arrives as an
 * AliyunVideoAuthBean. The request runs on the io scheduler and its result is delivered on the
 * Android main thread.
 */
package com.fenlelia.ikindergarten.model.aliyunvideoplayer;

import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoAuthBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.fenlelia.ikindergarten.http.UrlConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AliyunVideoPlayerModel {
    private static AliyunVideoPlayerModel instants;

    public AliyunVideoPlayerModel() {
    }

    public static AliyunVideoPlayerModel getInstance() {
        if (instants == null) {
            instants = new AliyunVideoPlayerModel();
        }
        return instants;
    }

    /**
     * Nothing is sent until the returned Observable is subscribed.
     */
    public Observable<AliyunVideoAuthBean> getAliyunVideoPlayerModel(HashMap hashMap) {
        return RetrofitHelper.getInstance().getService().reqAliyunVideoAuth(UrlConfig.GET_ALIYUN_VIDEO_AUTH, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
