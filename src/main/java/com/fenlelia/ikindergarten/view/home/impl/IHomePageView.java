package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.CouponInfoBean;
import com.fenlelia.ikindergarten.bean.home.HomeActivityListBean;
import com.fenlelia.ikindergarten.bean.home.HomePageInfoBean;
import com.fenlelia.ikindergarten.bean.home.MessageCountBean;

import java.util.HashMap;

/**
 * Results of the old home page. The request map comes back with each result, and the bean is null
 * when the status is NET_ERROR.
 */
public interface IHomePageView {

    void getHomePageData(HomePageInfoBean data, HashMap params, String msg);

    void getCouponData(CouponInfoBean data, String msg);

    void getHomeActivityListView(HomeActivityListBean data, HashMap params, String msg);

    void getMessageCountView(MessageCountBean data, HashMap params, String msg);
}
