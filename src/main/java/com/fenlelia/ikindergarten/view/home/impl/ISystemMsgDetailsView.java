package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.ClassNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SchoolNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SystemMsgDetailsBean;

/**
 * The messages of one type: system messages, class notices or school notices.
 */
public interface ISystemMsgDetailsView {

    void getSystemMsgDetailsListData(SystemMsgDetailsBean data, String msg);

    void getClassNoticeListData(ClassNoticeBean data, String msg);

    void getSchoolNoticeListData(SchoolNoticeBean data, String msg);

    void showLoading();

    void closeLoading();
}
