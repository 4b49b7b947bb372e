/*
 * View contract for a leave audit screen: loading is shown and closed around delivery of the audit
 * result with its status string.
 */
package com.fenlelia.ikindergarten.view.attendance.impl;

import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditBean;

public interface ILeaveAuditView {
    void showLoading();
    void closeLoading();
    void getLeaveAuditView(LeaveAuditBean result, String status);
}
