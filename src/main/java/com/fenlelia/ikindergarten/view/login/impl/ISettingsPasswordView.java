/*
 * View contract for setting a new password, with separate callbacks for the password completion
 * result and the password settings result, each with a status message.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.CompletionPasswordBean;
import com.fenlelia.ikindergarten.bean.login.SettingsPasswordBean;

/**
 * 设置新密码
 */
public interface ISettingsPasswordView {
    void getCompletionPasswordView(CompletionPasswordBean completionPasswordBean, String msg);

    void getSettingsPasswordView(SettingsPasswordBean settingsPasswordBean, String msg);

    void showLoading();
    void closeLoading();
}
