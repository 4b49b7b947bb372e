/*
 * View contract for the forgotten-password screen: separate callbacks for the password reset
 * result and the SMS code request, each with a status message, plus hooks to show and hide
 * loading.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.ForgetPasswordBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;

/**
 * 忘记密码接口
 */
public interface IForgetPasswordView {
    void getForgetPasswordView(ForgetPasswordBean forgetPasswordBean, String msg);

    void getGetSmsCodeView(GetPhoneSmsCodeBean getPhoneSmsCodeBean, String msg);

    void showLoading();

    void closeLoading();
}
