/*
 * Fetches a month's attendance list and a day's attendance record through AttendanceMonthModel and
 * passes each result to IAttendanceMonthView, showing the view's loading indicator while a request
 * runs. Each request method logs its parameter map, calls showLoading, subscribes to the model's
 * observable, and on emission, error or completion passes the outcome on and closes loading. The
 * list request passes the bean straight through, or null on error. The day request also tags its
 * result with a status string chosen from the bean's type.
 */
package com.fenlelia.ikindergarten.presenter.attendance;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceDayBean;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceListBean;
import com.fenlelia.ikindergarten.model.attendance.AttendanceMonthModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.attendance.impl.IAttendanceMonthView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AttendanceMonthPresenter extends BasePresenter<IAttendanceMonthView> {


    private AttendanceMonthModel model;
    /**
     * Set once in the constructor; every callback below reports to this reference, so it must stay
     * usable until the request ends.
     */
    private IAttendanceMonthView view;

    public AttendanceMonthPresenter(IAttendanceMonthView view) {
        this.view = view;
        model = new AttendanceMonthModel();
    }

    /**
     * The map is logged and passed to the model unchanged; its keys are not checked here.
     */
    public void getAttendanceListRequest(HashMap map) {
        LogUtils.d("当月考勤详情列表-P-接参数map—<",map+">");
        view.showLoading();
        model.getAttendanceListModel(map)
                .subscribe(new Observer<AttendanceListBean>() {
                    @Override
                    public void onNext(AttendanceListBean result) {
                        LogUtils.d("当月考勤详情列表-P-", "onNext--->result" + result.toString());
                        LogUtils.d("当月考勤详情列表-P-result-","-type->"+result.getType()+"/-message->"+result.getMessage());
                        // No status check on this path: the view gets the bean whatever its type
                        // value and must read type and message itself.
                        view.getAttendanceListView(result);
                        view.closeLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("当月考勤详情列表-P-" ,"onError--e.getMessage()="+e.getMessage());
                        // A null bean is the only sign of a failed list request, so the view's
                        // handler must accept null.
                        view.getAttendanceListView(null);
                        view.closeLoading();
                    }
                    @Override
                    public void onComplete() {
                        LogUtils.d("当月考勤详情列表-P-" ,"onCompleted" );
                        // After a normal finish closeLoading runs here as well as in onNext, so
                        // the view's closeLoading must tolerate being called twice.
                        view.closeLoading();
                    }


                    // The Disposable is not kept, so this presenter holds no handle to cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    public void getAttendanceDayRequest(HashMap map) {
        LogUtils.d("请假列表-P-接参数map—<",map+">");
        view.showLoading();
        model.getAttendanceDayModel(map)
                .subscribe(new Observer<AttendanceDayBean>() {
                    @Override
                    public void onNext(AttendanceDayBean result) {
                        LogUtils.d("请假列表-P-", "onNext--->result" + result.toString());
                        int type = result.getType();
                        LogUtils.d("请假列表-P-result-","-type->"+type+"/-message->"+result.getMessage());
                        // Only type 1 counts as success; any other value, for example 0, reaches
                        // the view as NET_FAIL with the bean attached so its message can still be
                        // shown.
                        if (type == 1){
                            view.getAttendanceDayView(result,"NET_SUCCESS");
                        }else {
                            view.getAttendanceDayView(result,"NET_FAIL");
                        }
                        view.closeLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("请假列表-P-" ,"onError--e.getMessage()="+e.getMessage());
                        // NET_ERROR with a null bean marks an exception in the observable, as
                        // distinct from a reply whose type is not 1.
                        view.getAttendanceDayView(null,"NET_ERROR");
                        view.closeLoading();
                    }
                    @Override
                    public void onComplete() {
                        LogUtils.d("请假列表-P-" ,"onCompleted" );
                        view.closeLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
