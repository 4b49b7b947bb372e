/*
 * Receives one notice's details with a message and shows or hides loading around the request.
 */
package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.NoticeDetailsBean;

/**
 * One notice in detail.
 */
public interface INoticeDetailsView {

    void getNoticeDetailsView(NoticeDetailsBean data, String msg);

    void showLoading();

    void closeLoading();
}
