/*
 * Loads cloud album data in two forms: an album overview and paged photo lists. Both methods
 * forward a fixed path plus the caller's map, run on the IO scheduler and deliver on the Android
 * main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumListBean;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumPhotosPageListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CloudAlbumModel{

    /**
     * function: 宝宝云相册总览
     */
    public Observable<CloudAlbumListBean> reqCloudAlbumList(Map<String, Object> map){
        return RetrofitHelper.getInstance().getService().reqCloudAlbumList("v1/time/group/album",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * function:云相册图片分页展示
     */
    public Observable<CloudAlbumPhotosPageListBean> reqCloudAlbumPhotoPageList(Map<String, Object> map){
        // The paging path differs from the overview path only by its "/paging" suffix. Any page
        // parameters must arrive in the caller's map, since none are added here.
        return RetrofitHelper.getInstance().getService().reqCloudAlbumPhotoPageList("v1/time/group/album/paging",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
