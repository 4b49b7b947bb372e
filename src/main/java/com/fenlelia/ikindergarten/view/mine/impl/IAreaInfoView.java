/*
 * Callback contract for receiving area info data with its message, and for showing or hiding
 * loading.
 */
package com.fenlelia.ikindergarten.view.mine.impl;

import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;

public interface IAreaInfoView {

    void getAreaInfoView(AreaInfoBean data, String msg);

    void showLoading();

    void closeLoading();
}
