/*
 * Sends the account, student, record id and an optional semester through a LifeRecordInfoModel
 * made in the constructor. It then reports the single-record reply to the view as NET_SUCCESS,
 * NET_FAIL or NET_ERROR. No loading state is touched, and nothing is kept from onSubscribe.
 */
package com.fenlelia.ikindergarten.presenter.liferecord;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordInfoBean;
import com.fenlelia.ikindergarten.model.liferecord.LifeRecordInfoModel;
import com.fenlelia.ikindergarten.view.liferecord.impl.ILifeRecordInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one life record of a student. Code 200 is success.
 */
public class LifeRecordInfoPresenter extends BasePresenter<ILifeRecordInfoView> {
    private ILifeRecordInfoView lifeRecordInfoView;
    private LifeRecordInfoModel lifeRecordInfoModel;

    public LifeRecordInfoPresenter(ILifeRecordInfoView lifeRecordInfoView) {
        this.lifeRecordInfoView = lifeRecordInfoView;
        lifeRecordInfoModel = new LifeRecordInfoModel();
    }

    /**
     * A record_id of 0 asks for the latest record. semester is null when opened from a message; it
     * is then left out (a query map takes no null value).
     */
    public void reqLifeRecordInfo(String accountId, String studentId, int recordId, String semester) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        // studentId is a String here and goes into the map as text, whereas recordId is boxed to
        // an Integer.
        map.put("student_id", studentId);
        map.put("record_id", recordId);
        // Only null is filtered, so an empty semester string is still sent as semester with no
        // value.
        if (semester != null) {
            map.put("semester", semester);
        }

        lifeRecordInfoModel.reqLifeRecordInfo(map).subscribe(new Observer<LifeRecordInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LifeRecordInfoBean lifeRecordInfoBean) {
                // Any code other than 200 passes the bean on as NET_FAIL, so the view still has
                // the server's reply.
                if (lifeRecordInfoBean.getCode() == 200) {
                    lifeRecordInfoView.reqLifeRecordInfoResult(lifeRecordInfoBean, "NET_SUCCESS");
                } else {
                    lifeRecordInfoView.reqLifeRecordInfoResult(lifeRecordInfoBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error gives a null bean, so the view has to look at the status
                // before using it.
                lifeRecordInfoView.reqLifeRecordInfoResult(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
