/*
 * Callback contract for receiving province info, typed as area info data with a message, plus
 * showing and hiding loading.
 */
package com.fenlelia.ikindergarten.view.mine.impl;

import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;

public interface IProvinceInfoView {

    void getProvinceInfoView(AreaInfoBean data, String msg);

    void showLoading();

    void closeLoading();
}
