/*
 * Builds the query for a student's life record overview from the caller's ids and an optional
 * semester. It sends the query through a LifeRecordIndexModel created in the constructor and
 * reports the reply to the view with a status string. No loading state is shown or closed here,
 * and nothing is kept from onSubscribe.
 */
package com.fenlelia.ikindergarten.presenter.liferecord;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordIndexBean;
import com.fenlelia.ikindergarten.model.liferecord.LifeRecordIndexModel;
import com.fenlelia.ikindergarten.view.liferecord.impl.ILifeRecordIndexView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the life record overview of a student for one semester. Code 200 is success.
 */
public class LifeRecordIndexPresenter extends BasePresenter<ILifeRecordIndexView> {
    private ILifeRecordIndexView lifeRecordIndexView;
    private LifeRecordIndexModel lifeRecordIndexModel;

    public LifeRecordIndexPresenter(ILifeRecordIndexView lifeRecordIndexView) {
        this.lifeRecordIndexView = lifeRecordIndexView;
        lifeRecordIndexModel = new LifeRecordIndexModel();
    }

    /**
     * semester is left out when empty, so the server answers for the current semester.
     */
    public void reqLifeRecordIndex(String accountId, int studentId, String semester) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        // studentId is an int and goes into the map boxed as an Integer.
        map.put("student_id", studentId);
        // The check covers both null and an empty string. For semester "", no key is added, so
        // only account_id and student_id are sent.
        if (semester != null && semester.length() > 0) {
            map.put("semester", semester);
        }

        lifeRecordIndexModel.reqLifeRecordIndex(map).subscribe(new Observer<LifeRecordIndexBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LifeRecordIndexBean lifeRecordIndexBean) {
                // Success is judged by code here, not by type. Any other code still hands the bean
                // to the view as NET_FAIL.
                if (lifeRecordIndexBean.getCode() == 200) {
                    lifeRecordIndexView.reqLifeRecordIndexResult(lifeRecordIndexBean, "NET_SUCCESS");
                } else {
                    lifeRecordIndexView.reqLifeRecordIndexResult(lifeRecordIndexBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request gives the view a null bean, so it must check the status before
                // reading it.
                lifeRecordIndexView.reqLifeRecordIndexResult(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
