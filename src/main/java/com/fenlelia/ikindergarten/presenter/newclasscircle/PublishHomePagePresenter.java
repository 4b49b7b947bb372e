/*
 * Fetches the class-circle counts for one account and hands them to the publish entry view. The
 * constructor keeps the view and makes its own PublishHomePageModel. reqClassCircleCount builds
 * the parameter map, subscribes to the model's request and forwards whatever arrives to a single
 * view callback, so the view has to handle both a bean and null.
 */
package com.fenlelia.ikindergarten.presenter.newclasscircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleCountBean;
import com.fenlelia.ikindergarten.model.newclasscircle.PublishHomePageModel;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.IPublishHomePageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布动态入口页
 */
public class PublishHomePagePresenter extends BasePresenter<IPublishHomePageView> {

    /**
     * Set once in the constructor; every result of this presenter goes to it.
     */
    private IPublishHomePageView publishHomePageView;
    private PublishHomePageModel publishHomePageModel;

    public PublishHomePagePresenter(IPublishHomePageView publishHomePageView) {
        this.publishHomePageView = publishHomePageView;
        this.publishHomePageModel = new PublishHomePageModel();
    }

    /**
     * The view gets the counts, or null when the request fails.
     */
    public void reqClassCircleCount(String userId) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The server reads the account under the key account_id. userId goes in as given, and a
        // HashMap accepts null.
        paramsMap.put("account_id", userId);

        publishHomePageModel.reqClassCircleCount(paramsMap)
                .subscribe(new Observer<ClassCircleCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassCircleCountBean result) {
                        publishHomePageView.reqClassCircleCountResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception itself is dropped, so the view learns of the failure only
                        // through the null bean.
                        publishHomePageView.reqClassCircleCountResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
