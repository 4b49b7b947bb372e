/*
 * View contract for the login screen, with separate result callbacks for login, SMS code and
 * version check, each with a status string, plus hooks to show and hide loading.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;

import java.util.HashMap;

/**
 * 登录接口
 */
public interface ILoginView {
    /**
     * Delivers both the parsed bean and the raw response map.
     */
    void getLoginView(LoginBean loginBean, HashMap<String, Object> response, String msg);

    void getGetSmsCodeView(GetPhoneSmsCodeBean getPhoneSmsCodeBean, String msg);

    void CheckVersionView(CheckVersionBean checkVersionBean, HashMap<String, Object> response, String msg);

    void showLoading();

    void closeLoading();
}
