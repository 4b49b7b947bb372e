/*
 * Callback a view implements to receive a student's monthly attendance details together with a
 * message string.
 */
package com.fenlelia.ikindergarten.view.newhome.impl;

import com.fenlelia.ikindergarten.bean.newhome.StudentMonthAttendDetailBean;

public interface IStudentAttendInfoView {
    /**
     * 获取考勤详情月考勤信息
     */
    void reqStdAttendInfoResult(StudentMonthAttendDetailBean data, String msg);
}
