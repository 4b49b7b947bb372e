/*
 * Drives the message list screen through a MessageListModel: it fetches a list of messages and
 * marks messages as read. Each request is wrapped in the view's showLoading and closeLoading, and
 * each reports the bean with "NET_SUCCESS", "NET_FAIL" or "NET_ERROR". The two requests judge
 * success differently: the list uses code 200, while the read-state update uses type 1.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.MessageListBean;
import com.fenlelia.ikindergarten.bean.home.UnReadMsgStateBean;
import com.fenlelia.ikindergarten.model.home.MessageListModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.IMessageListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MessageListPresenter extends BasePresenter<IMessageListView> {

    private MessageListModel model;
    private IMessageListView view;

    public MessageListPresenter(IMessageListView view) {
        this.view = view;
        this.model = new MessageListModel();
    }

    //消息通知列表
    public void getMessageListRequest(HashMap map) {
        LogUtils.d("通知列表-P-接参数map——<", map + ">");
        // Loading is shown before subscribing. closeLoading runs in onNext and again in
        // onComplete, so a normal response closes it twice and the view has to tolerate repeated
        // calls.
        view.showLoading();
        model.getMessageListModel(map).subscribe(new Observer<MessageListBean>() {

            @Override
            public void onNext(MessageListBean result) {
                // Success here is judged by code, not type; for example, a bean with code 500
                // reaches the view as "NET_FAIL".
                if (result.getCode() == 200) {
                    //调用成功
                    view.getMessageListView(result, "NET_SUCCESS");
                } else {
                    // 调用失败
                    view.getMessageListView(result, "NET_FAIL");
                }

                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("通知列表-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getMessageListView(null, "NET_ERROR");
                // RxJava never calls onComplete after onError, so loading must also be closed on
                // this path.
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("通知列表-P-", "onCompleted");
                view.closeLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    //修改未读消息状态
    public void setMessageReadState(HashMap map) {
        LogUtils.d("修改未读消息状态-P-接参数map——<", map + ">");
        // Same loading wrapper as the list request: shown here and closed in each of the three
        // terminal callbacks.
        view.showLoading();
        model.setMessageReadStateModel(map).subscribe(new Observer<UnReadMsgStateBean>() {

            @Override
            public void onNext(UnReadMsgStateBean result) {
                // Unlike the list request above, success for the read-state update means type 1.
                if (result.getType() == 1) {
                    //调用成功
                    view.setUnReadMsgStateView(result, "NET_SUCCESS");
                } else {
                    // 调用失败
                    view.setUnReadMsgStateView(result, "NET_FAIL");
                }

                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("修改未读消息状态-P-", "onError--e.getMessage()=" + e.getMessage());
                // A null bean with "NET_ERROR" tells the view the read state was not changed on
                // the server.
                view.setUnReadMsgStateView(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("修改未读消息状态-P-", "onCompleted");
                view.closeLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

}
