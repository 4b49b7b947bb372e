/*
 * Receives the message-type list with a message and shows or hides loading around the request.
 */
package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.SystemMsgTypeBean;

/**
 * The list of message types.
 */
public interface ISystemMsgView {

    void getSystemMsgTypeListData(SystemMsgTypeBean data, String msg);

    void showLoading();

    void closeLoading();
}
