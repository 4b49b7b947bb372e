/*
 * View contract for notices: the presenter passes the notice bean with a status message and
 * toggles loading.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.NoticeMsgBean;

/**
 * 公告通知
 */
public interface INoticeMsgView {
    void getNoticeMsgView(NoticeMsgBean noticeMsgBean, String msg);

    void showLoading();

    void closeLoading();
}
