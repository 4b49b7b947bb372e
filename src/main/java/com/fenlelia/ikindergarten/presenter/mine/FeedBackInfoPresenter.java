/*
 * Sends a feedback submission through FeedBackModel and reports the outcome to IFeedBackInfoView
 * as a bean plus a status string. getFeedBackRequest shows loading before subscribing, and onNext,
 * onError and onComplete each close it again.
 */
package com.fenlelia.ikindergarten.presenter.mine;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.mine.PostFeedBackInfoBean;
import com.fenlelia.ikindergarten.model.mine.FeedBackModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.mine.impl.IFeedBackInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 意见反馈 Presenter
 */

public class FeedBackInfoPresenter extends BasePresenter<IFeedBackInfoView> {
    private FeedBackModel feedBackModel;
    private IFeedBackInfoView feedBackInfoView;

    public FeedBackInfoPresenter(IFeedBackInfoView feedBackInfoView) {
        this.feedBackInfoView = feedBackInfoView;
        this.feedBackModel = new FeedBackModel();
    }

    public void getFeedBackRequest(HashMap params) {
        LogUtils.d("意见反馈-P-接参数map—<", params + ">");
        feedBackInfoView.showLoading();
        feedBackModel.getFeedBackModel(params).subscribe(new Observer<PostFeedBackInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PostFeedBackInfoBean infoBean) {
                int type = infoBean.getType();
                // Only type 1 counts as success. Any other type is passed on with the same bean as
                // NET_FAIL.
                if (type == 1) {
                    //成功
                    feedBackInfoView.getFeedBackInfoView(infoBean, "NET_SUCCESS");
                } else {
                    //失败
                    feedBackInfoView.getFeedBackInfoView(infoBean, "NET_FAIL");
                }
                // Closing here as well as in onComplete means closeLoading can run twice for one
                // response, so the view must accept repeated calls.
                feedBackInfoView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("意见反馈-P-", "onError--e.getMessage()=" + e.getMessage());
                // A stream error carries no bean, so the view receives null with NET_ERROR and
                // must check the status before reading it.
                feedBackInfoView.getFeedBackInfoView(null, "NET_ERROR");
                feedBackInfoView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("意见反馈-P-", "onCompleted");
                feedBackInfoView.closeLoading();
            }
        });
    }
}
