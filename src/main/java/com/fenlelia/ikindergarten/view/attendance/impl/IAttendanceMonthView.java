/*
 * View contract for an attendance month screen: a presenter shows and closes loading, then
 * delivers a day result with a status string, or a list result.
 */
package com.fenlelia.ikindergarten.view.attendance.impl;

import com.fenlelia.ikindergarten.bean.attendance.AttendanceDayBean;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceListBean;

public interface IAttendanceMonthView {
    void showLoading();
    void closeLoading();
    void getAttendanceDayView(AttendanceDayBean result, String status);
    void getAttendanceListView(AttendanceListBean result);
}
