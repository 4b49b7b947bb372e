/*
 * Lists and saves water records: reqWaterList sends the water_list path and returns a
 * WaterListBean, and reqWaterSave sends water_save and returns a plain BaseBean. Unlike the other
 * models it has no shared instance, so callers create their own. Each call still runs on the io
 * scheduler and delivers on the main thread.
 */
package com.fenlelia.ikindergarten.model.babydrink;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.fenlelia.ikindergarten.http.UrlConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WaterListModel {

    public Observable<WaterListBean> reqWaterList(Map<String, Object> param) {
        return RetrofitHelper.getInstance().getService().reqWaterList(UrlConfig.water_list, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> reqWaterSave(Map<String, Object> param) {
        return RetrofitHelper.getInstance().getService().reqWaterSave(UrlConfig.water_save, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
