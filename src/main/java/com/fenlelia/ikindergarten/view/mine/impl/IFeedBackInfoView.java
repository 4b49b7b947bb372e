/*
 * Callback contract for receiving a feedback post result with its message, plus showing and hiding
 * loading.
 */
package com.fenlelia.ikindergarten.view.mine.impl;

import com.fenlelia.ikindergarten.bean.mine.PostFeedBackInfoBean;

public interface IFeedBackInfoView {

    void getFeedBackInfoView(PostFeedBackInfoBean data, String msg);

    void showLoading();

    void closeLoading();
}
