/*
 * View contract for the PC-side QR login: the presenter delivers the scan result bean with a
 * status message and toggles a loading indicator.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.AppScanCodeLoginBean;

/**
 * PC端扫描APP二维码登录接口
 */
public interface IAppScanLoginView {
    void getAppScanLoginView(AppScanCodeLoginBean appScanCodeLoginBean, String msg);

    void showLoading();

    void closeLoading();
}
