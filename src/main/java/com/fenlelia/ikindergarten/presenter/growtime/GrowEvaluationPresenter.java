/*
 * Fetches the detail of one growth evaluation through the shared model and passes it to the view
 * with a status string. showLoading runs before the request; each reply or error then reaches
 * getGrowEvaluationView, followed by closeLoading.
 */
package com.fenlelia.ikindergarten.presenter.growtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growevaluation.GrowEvaluationBean;
import com.fenlelia.ikindergarten.model.growevaluation.GrowEvaluationModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.growevaluation.impl.IGrowEvaluationView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the detail of one growth evaluation. type 1 is success; on error the view gets a null bean
 * with NET_ERROR.
 */
public class GrowEvaluationPresenter extends BasePresenter<IGrowEvaluationView> {

    /**
     * Every callback reports to this view, given in the constructor.
     */
    private IGrowEvaluationView view;
    private GrowEvaluationModel model;

    public GrowEvaluationPresenter(IGrowEvaluationView view) {
        this.view = view;
        // The model is a shared singleton, not made per presenter.
        model = GrowEvaluationModel.getInstance();
    }

    public void getGrowEvaluationRequest(Map<String, Object> map) {
        LogUtils.d("成长测评详情-P-接参数map—<", map + ">");
        view.showLoading();
        // The model takes a HashMap, so the caller's map is copied into one.
        model.getGrowEvaluationModel(new HashMap<>(map))
                .subscribe(new Observer<GrowEvaluationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GrowEvaluationBean result) {
                        LogUtils.d("成长测评详情-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
                        // With any other type the bean is still passed, so the view can show its
                        // message.
                        if (result.getType() == 1) {
                            view.getGrowEvaluationView(result, "NET_SUCCESS");
                        } else {
                            view.getGrowEvaluationView(result, "NET_FAIL");
                        }
                        view.closeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("成长测评详情-P-", "onError--e.getMessage()=" + e.getMessage());
                        // With NET_ERROR the bean is null; the view must check the status before
                        // reading it.
                        view.getGrowEvaluationView(null, "NET_ERROR");
                        view.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a normal reply onComplete follows onNext, so closeLoading runs a
                        // second time and the view must accept that.
                        view.closeLoading();
                    }
                });
    }
}
