/*
 * Requests the teaching plan through TeachPlanModel and reports it to ITeachPlanView with a status
 * string: NET_SUCCESS for a bean of type 1, NET_FAIL for any other type, and null with NET_ERROR
 * when the stream fails.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.TeachPlanBean;
import com.fenlelia.ikindergarten.model.home.TeachPlanModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.ITeachPlanView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TeachPlanPresenter extends BasePresenter<ITeachPlanView> {
    private TeachPlanModel model ;
    private ITeachPlanView view ;
    public TeachPlanPresenter(ITeachPlanView iTeachPlanView) {
        this.view = iTeachPlanView;
        model = new TeachPlanModel();
    }

    public void getTeachPlanRequest(HashMap params) {
        LogUtils.d("教学计划-P-接参数map—<",params+">");
        // Loading opens before the request; onNext, onError and onComplete each close it, so a
        // success closes it twice.
        view.showLoading();
        model.getTeachPlanModel(params).subscribe(new Observer<TeachPlanBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TeachPlanBean result) {
                // For example a bean of type 2 still reaches the view, marked NET_FAIL.
                if(result.getType() == 1){
                    //成功
                    view.getTeachPlanView(result,"NET_SUCCESS");
                }else{
                    view.getTeachPlanView(result,"NET_FAIL");
                }
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("教学计划-P-","onError--e.getMessage()="+e.getMessage());
                // null here, unlike NET_FAIL, means that no bean was received.
                view.getTeachPlanView(null,"NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("教学计划-P-","onCompleted");
                view.closeLoading();
            }
        });
    }
}
