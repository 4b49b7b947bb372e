package com.fenlelia.ikindergarten.view.babydrink.impl;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListBean;

/**
 * Baby drinking screen. status is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on
 * NET_ERROR.
 */
public interface IWaterListView {
    void reqWaterListResult(WaterListBean result, String status);

    void reqWaterSaveResult(BaseBean result, String status);
}
