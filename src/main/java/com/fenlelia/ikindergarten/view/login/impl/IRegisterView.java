/*
 * View contract for registration: one result callback with a status message, plus hooks to show
 * and hide loading.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.RegisterBean;

/**
 * 注册接口
 */
public interface IRegisterView {
    void getRegisterView(RegisterBean registerBean, String msg);

    void showLoading();
    void closeLoading();
}
