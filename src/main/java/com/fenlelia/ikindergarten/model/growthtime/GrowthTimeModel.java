/*
 * Lists and deletes time groups. Both methods forward a fixed path and the caller's map to the
 * RetrofitHelper service, subscribe on the IO scheduler and observe on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * description:接口配置
 */
public class GrowthTimeModel{


    public Observable<TimeGroupListBean> reqTimeGroupList(Map<String, Object> map){
        return RetrofitHelper.getInstance().getService().reqTimeGroupList("v1/time/group/list",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 删除时光 */
    public Observable<BaseBean> reqTimeGroupDelete(Map<String, Object> map){
        // Deletion replies with the generic BaseBean rather than a TimeGroupListBean, so no
        // updated list comes back from this call.
        return RetrofitHelper.getInstance().getService().reqTimeGroupDelete("v1/time/group/delete",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
