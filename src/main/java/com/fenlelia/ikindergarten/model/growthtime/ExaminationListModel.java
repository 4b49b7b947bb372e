/*
 * Requests the evaluation sheet list from "v1/time/group/examination" with the caller's map. The
 * call runs on the IO scheduler and returns an ExaminationListBean on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.growthtime;

import com.fenlelia.ikindergarten.bean.growthtime.ExaminationListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExaminationListModel{
    /**
     * function: 获取测评表列表接口（一次拉取所有数据）
     */
    public Observable<ExaminationListBean> reqTimeGroupExamination(Map<String, Object> map){
        // No page parameters are added here, so whatever the map carries is sent as is.
        return RetrofitHelper.getInstance().getService().reqTimeGroupExamination("v1/time/group/examination",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
