/*
 * View contract that delivers a SettingsPasswordBean result with a status message and controls
 * loading.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.SettingsPasswordBean;

public interface ISettingsChildView {
    void getSettingsChildView(SettingsPasswordBean settingsPasswordBean, String msg);

    void showLoading();
    void closeLoading();
}
