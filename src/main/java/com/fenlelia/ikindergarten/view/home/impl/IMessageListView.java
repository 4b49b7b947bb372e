package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.MessageListBean;
import com.fenlelia.ikindergarten.bean.home.UnReadMsgStateBean;

/**
 * Message list screens: one page of messages and the result of marking one read.
 */
public interface IMessageListView {

    void getMessageListView(MessageListBean data, String msg);

    void setUnReadMsgStateView(UnReadMsgStateBean data, String msg);

    void showLoading();

    void closeLoading();
}
