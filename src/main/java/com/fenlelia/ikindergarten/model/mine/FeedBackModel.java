/*
 * Posts the caller's feedback map under the feedback path on the shared service. The request runs
 * on the IO scheduler and the PostFeedBackInfoBean reaches subscribers on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.mine;

import com.fenlelia.ikindergarten.bean.mine.PostFeedBackInfoBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FeedBackModel {

    public Observable<PostFeedBackInfoBean> getFeedBackModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getFeedBackData("feedback", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
