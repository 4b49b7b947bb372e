/*
 * Callbacks a school news screen implements to receive the news list, the result of a message
 * read-state request with its item position, the message index result, and to show or close
 * loading.
 */
package com.fenlelia.ikindergarten.view.news.impl;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.news.SchoolNewsListBean;

public interface ISchoolNewsView {
    void getSchoolNewsView(SchoolNewsListBean bean, String url);
    void reqMessageReadStateResult(BaseBean baseBean, String url, int position);
    void reqMessageIndexResult(MessageBean bo, String url);
    void showLoading();
    void closeLoading();


}
