package com.fenlelia.ikindergarten.view.home.impl;

import android.graphics.Bitmap;

import com.fenlelia.ikindergarten.bean.home.PayOnlineBean;

/**
 * Online payment: the pay page data and the downloaded poster (null when it could not be saved).
 */
public interface IPayOnlineView {

    void getPayOnlineUrlSuccess(PayOnlineBean data);

    void downLoadPosterSuccess(Bitmap bitmap);
}
