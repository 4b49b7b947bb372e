package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.NewNoticeListBean;
import com.fenlelia.ikindergarten.bean.home.NoticeListBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;

/**
 * Notice list screens. The read-state result carries the row position the request was made for.
 */
public interface INoticeListView {

    void getNoticeListView(NoticeListBean data, String msg);

    void reqNoticeListResult(NewNoticeListBean data, String msg);

    void reqMessageIndexResult(MessageBean data, String msg);

    void reqMessageReadStateResult(BaseBean data, String msg, int position);

    void showLoading();

    void closeLoading();
}
