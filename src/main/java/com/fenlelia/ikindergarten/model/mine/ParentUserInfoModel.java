/*
 * Collects the profile calls: fetching the parent's info, saving it, uploading a head image and
 * loading area info, all through the shared service with fixed path strings. Each runs on the IO
 * scheduler and delivers on the Android main thread, and none depends on another's result in this
 * code.
 */
package com.fenlelia.ikindergarten.model.mine;

import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ParentUserInfoModel {

    public Observable<ParentUserInfoBean> getParentUserInfoModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getParentUserInfoData("getparentinfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Posts the map under saveparentinfo; nothing from the fetch above is merged in here.
     */
    public Observable<SaveUserInfoBean> getSaveUserInfoModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getSaveUserInfoData("saveparentinfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Any image data sent must already be inside the map, since uploadheadimg receives only these
     * parameters.
     */
    public Observable<UploadHeadBean> getUploadHeadModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getUploadHeadData("uploadheadimg", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }

    /**
     * Duplicates AreaInfoModel.getAreaModel: the same getAreaInfoData call and getareainfo path.
     */
    public Observable<AreaInfoBean> getAreaModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getAreaInfoData("getareainfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
