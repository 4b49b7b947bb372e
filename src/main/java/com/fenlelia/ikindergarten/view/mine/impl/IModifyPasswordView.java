/*
 * Callback contract for receiving a password change result with its message, plus showing and
 * hiding loading.
 */
package com.fenlelia.ikindergarten.view.mine.impl;

import com.fenlelia.ikindergarten.bean.mine.ModifyPasswordBean;

public interface IModifyPasswordView {
    void getModityPasswordView(ModifyPasswordBean data, String msg);

    void showLoading();

    void closeLoading();
}
