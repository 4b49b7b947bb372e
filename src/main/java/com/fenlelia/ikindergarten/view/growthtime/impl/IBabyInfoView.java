package com.fenlelia.ikindergarten.view.growthtime.impl;

import com.fenlelia.ikindergarten.bean.growthtime.BabyInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;

/**
 * Child profile screen. result is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on NET_ERROR.
 */
public interface IBabyInfoView {
    void reqStudentInfoResult(BabyInfoBean bean, String result);

    void reqStudentUpdateResult(BabyInfoBean bean, String result);

    void getUploadHeadView(UploadHeadBean bean, String result);
}
