/*
 * Issues a single request to the "v1/play/bill/parent" path with the caller's map. The call runs
 * on the IO scheduler, and the GrowthPosterBean result is delivered on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthposter;

import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @description 查看校园活动
 */
public class GrowthPosterModel{

    public Observable<GrowthPosterBean> reqPlayBillParent(Map<String, Object> map){
        return RetrofitHelper.getInstance().getService().reqPlayBillParent("v1/play/bill/parent",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
