package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.NewNoticeDetailH5Bean;

/**
 * The new notice detail page. Only a reply reaches it; the screen checks its code itself.
 */
public interface INewNoticeDetailH5View {

    void reqNoticeDetailResult(NewNoticeDetailH5Bean data);
}
