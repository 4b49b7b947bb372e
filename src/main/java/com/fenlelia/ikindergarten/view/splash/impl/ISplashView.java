/*
 * Callbacks from the splash screen's presenter to its view. The version check, login,
 * advertisement details and advertisement click results each arrive as a bean, a HashMap and a
 * status string. The advertisement picture arrives as a Bitmap, and showLoading and closeLoading
 * switch a loading indicator.
 */
package com.fenlelia.ikindergarten.view.splash.impl;

import android.graphics.Bitmap;

import com.fenlelia.ikindergarten.bean.ADClickBean;
import com.fenlelia.ikindergarten.bean.ADMsgBean;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;

import java.util.HashMap;

/**
 * 闪屏页接口
 */
public interface ISplashView {
    void CheckVersionView(CheckVersionBean checkVersionBean, HashMap map, String status);

    void getLoginView(LoginBean loginBean, HashMap map, String status);

    void setAdMsgBean(ADMsgBean adMsgBean, HashMap map, String status);

    /**
     * The downloaded advertisement picture, or null when it could not be loaded.
     */
    void setAdImg(Bitmap bitmap);

    void getAdClickView(ADClickBean adClickBean, HashMap map, String status);

    void showLoading();

    void closeLoading();
}
