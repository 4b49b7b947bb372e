/*
 * Sends the leave-audit request: the caller's map goes, with the LEAVE_AUDIT path, to the
 * service's getLeaveAudit, and the reply is parsed into a LeaveAuditBean. The work runs on the io
 * scheduler and results come back on the Android main thread. getInstance creates the shared
 * instance lazily.
 */
package com.fenlelia.ikindergarten.model.attendance;

import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.fenlelia.ikindergarten.http.UrlConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LeaveAuditModel {
    private static LeaveAuditModel instants;

    public LeaveAuditModel() {
    }

    public static LeaveAuditModel getInstance() {
        if (instants == null) {
            instants = new LeaveAuditModel();
        }
        return instants;
    }

    public Observable<LeaveAuditBean> getLeaveAuditModel(HashMap hashMap) {
        return RetrofitHelper.getInstance().getService().getLeaveAudit(UrlConfig.LEAVE_AUDIT, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
