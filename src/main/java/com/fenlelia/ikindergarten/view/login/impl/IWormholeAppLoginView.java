/*
 * Callbacks that WormholeAppLoginActivity implements: the app-login reply arrives as raw JSON,
 * which is forwarded to the other app, and a login result arrives as a LoginBean.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 虫洞APP登录接口
 */
public interface IWormholeAppLoginView {
    void getWormholeAppLoginView(JsonObject response, String msg);
    /**
     * Takes an untyped HashMap, unlike the HashMap<String, Object> in ILoginView.
     */
    void getLoginView(LoginBean loginBean, HashMap response, String msg);

    void showLoading();

    void closeLoading();
}
