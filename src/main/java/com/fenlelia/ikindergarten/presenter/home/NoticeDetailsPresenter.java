/*
 * Fetches one notice's details through NoticeDetailsModel using the caller's map, wrapping the
 * request in the view's showLoading and closeLoading. A bean with type 1 is reported as
 * "NET_SUCCESS", any other bean as "NET_FAIL", and an error as a null bean with "NET_ERROR".
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.NoticeDetailsBean;
import com.fenlelia.ikindergarten.model.home.NoticeDetailsModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.INoticeDetailsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class NoticeDetailsPresenter extends BasePresenter<INoticeDetailsView> {

    private NoticeDetailsModel model;
    private INoticeDetailsView view;

    public NoticeDetailsPresenter(INoticeDetailsView view) {
        this.view = view;
        this.model = new NoticeDetailsModel();
    }

    //消息详情
    public void getNoticeDetailsRequest(HashMap map) {
        LogUtils.d("消息通知详情-P-接参数map——<", map + ">");
        // Shown before subscribing; closeLoading then runs in onNext and again in onComplete on a
        // normal response, so the view sees it called twice.
        view.showLoading();
        model.getNoticeDetailsModel(map).subscribe(new Observer<NoticeDetailsBean>() {

            @Override
            public void onNext(NoticeDetailsBean result) {

                // Only type 1 is success; a bean with any other type is still handed over so the
                // view can show the server's message.
                if (result.getType() == 1) {
                     //调用成功
                    view.getNoticeDetailsView(result, "NET_SUCCESS");
                } else {
                    // 调用失败
                    view.getNoticeDetailsView(result, "NET_FAIL");
                }

                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("消息通知详情-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getNoticeDetailsView(null, "NET_ERROR");
                // onComplete never follows onError, so loading has to be closed here too.
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("消息通知详情-P-", "onCompleted");
                view.closeLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

}
