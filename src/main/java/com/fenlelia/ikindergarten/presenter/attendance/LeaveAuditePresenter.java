/*
 * Sends a leave-audit parameter map through LeaveAuditModel and reports the reply to
 * ILeaveAuditView, with the loading indicator shown while the request runs. The single request
 * method sorts the outcome into NET_SUCCESS, NET_FAIL or NET_ERROR, and closes loading on each
 * path.
 */
package com.fenlelia.ikindergarten.presenter.attendance;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditBean;
import com.fenlelia.ikindergarten.model.attendance.LeaveAuditModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.attendance.impl.ILeaveAuditView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LeaveAuditePresenter extends BasePresenter<ILeaveAuditView> {


    private LeaveAuditModel model;
    private ILeaveAuditView view;

    public LeaveAuditePresenter(ILeaveAuditView view) {
        this.view = view;
        model = new LeaveAuditModel();
    }

    public void getLeaveAuditRequest(HashMap map) {
        LogUtils.d("请假申请-P-接参数map—<",map+">");
        view.showLoading();
        model.getLeaveAuditModel(map)
                .subscribe(new Observer<LeaveAuditBean>() {
                    @Override
                    public void onNext(LeaveAuditBean result) {
                        LogUtils.d("请假申请-P-", "onNext--->result" + result.toString());
                        int type = result.getType();
                        LogUtils.d("请假申请-P-result-","-type->"+type+"/-message->"+result.getMessage());
                        // A type of 1 gives NET_SUCCESS; any other type passes the same bean with
                        // NET_FAIL so the view can show its message.
                        if (type == 1){
                            view.getLeaveAuditView(result,"NET_SUCCESS");
                        }else {
                            view.getLeaveAuditView(result,"NET_FAIL");
                        }
                        view.closeLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("请假申请-P-" ,"onError--e.getMessage()="+e.getMessage());
                        // On an exception the view gets no bean, only NET_ERROR, so its handler
                        // must accept null.
                        view.getLeaveAuditView(null,"NET_ERROR");
                        view.closeLoading();
                    }
                    @Override
                    public void onComplete() {
                        LogUtils.d("请假申请-P-" ,"onCompleted" );
                        // On success closeLoading is called both in onNext and here, so repeated
                        // calls must be harmless.
                        view.closeLoading();
                    }

                    // Nothing is stored from the subscription, so the request cannot be cancelled
                    // from this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
