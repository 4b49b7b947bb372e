/*
 * Supplies the home screen's four requests: page info, coupon info, the activity list and the
 * unread message count. The class keeps no state and has no shared instance. Each call builds a
 * new Observable from the service in RetrofitHelper, subscribed on the IO scheduler and observed
 * on the main thread, so results go only to whoever subscribes.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.CouponInfoBean;
import com.fenlelia.ikindergarten.bean.home.HomeActivityListBean;
import com.fenlelia.ikindergarten.bean.home.HomePageInfoBean;
import com.fenlelia.ikindergarten.bean.home.MessageCountBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HomePageModel {

    /**
     *首页的数据
     * **/
    public Observable<HomePageInfoBean> getHomePageData(HashMap map) {
        return RetrofitHelper.getInstance().getService().getHomePageInfoData("getindexinfo", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     *优惠券
     * **/
    public Observable<CouponInfoBean> getCouponData(HashMap map) {
        return RetrofitHelper.getInstance().getService().getCouponInfoData("getcouponinfo", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *首页的活动列表
     * **/
    public Observable<HomeActivityListBean> getHomeActivityListData(HashMap map) {
        return RetrofitHelper.getInstance().getService().getHomeActivityListData("activity_list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *消息-未读消息
     * **/
    public Observable<MessageCountBean> getMessageCountModel(HashMap map) {
        // Reads only the unread message count under "message_list_count"; the full list comes from
        // MessageListModel instead.
        return RetrofitHelper.getInstance().getService().getMessageCount("message_list_count", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
