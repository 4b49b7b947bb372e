/*
 * Receives the school calendar list with a message and shows or hides loading around requests.
 */
package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.CalendarListBean;

/**
 * The school calendar files.
 */
public interface ICalendarListView {

    void getCalendarListView(CalendarListBean data, String msg);

    void showLoading();

    void closeLoading();
}
