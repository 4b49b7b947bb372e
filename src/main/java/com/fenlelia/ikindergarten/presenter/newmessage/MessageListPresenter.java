/*
 * Presenter for the message list: it pages through messages and marks them as read through a
 * MessageListModel, and reports each outcome to the IMessageListView given at construction with
 * the bean and a status string. Code 200 means NET_SUCCESS, any other code NET_FAIL with the bean,
 * and a request error NET_ERROR with a null bean. The two read-state methods send the same
 * request; they differ only in whether a position is echoed back to the view.
 */
package com.fenlelia.ikindergarten.presenter.newmessage;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.model.newmessage.MessageListModel;
import com.fenlelia.ikindergarten.view.newmessage.impl.IMessageListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<IMessageListView>{

    private IMessageListView messageListView;
    /**
     * Shared by every request this presenter makes.
     */
    private MessageListModel messageListModel;

    public MessageListPresenter(IMessageListView messageListView){
        this.messageListView = messageListView;
        this.messageListModel = new MessageListModel();
    }

    /**
     * The account type and title go out as account_type and title_id. Page and limit pass through
     * unchanged, so the caller keeps track of which page comes next.
     */
    public void reqMessageIndex(String userId, int userType, int title, int page, int limit){
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("account_type", userType);
        paramsMap.put("title_id", title);
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);

        messageListModel.reqMessageIndex(paramsMap)
                .subscribe(new Observer<MessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageBean result) {
                        if (result.getCode() == 200) {
                            messageListView.reqMessageIndexResult(result, "NET_SUCCESS");
                        } else {
                            messageListView.reqMessageIndexResult(result, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageListView.reqMessageIndexResult(null, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports through the two-argument view callback, which carries no position, so the view is
     * not told which list item the message belongs to.
     */
    public void reqMessageReadState(String userId, int msgId) {
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("msg_id", msgId);

        messageListModel.reqMessageReadState(paramsMap)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean result) {
                        if(result.getCode() == 200){
                            messageListView.reqMessageReadStateResult(result, "NET_SUCCESS");
                        } else {
                            messageListView.reqMessageReadStateResult(result, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageListView.reqMessageReadStateResult(null, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as the overload above. position is not sent; the observer captures it and
     * passes it to the three-argument callback in every branch, error included, so the view learns
     * which item the answer is for even when it gets a null bean.
     */
    public void reqMessageReadState(String userId, int msgId, int position) {
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("msg_id", msgId);

        messageListModel.reqMessageReadState(paramsMap)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean result) {
                        if(result.getCode() == 200){
                            messageListView.reqMessageReadStateResult(result, "NET_SUCCESS", position);
                        } else {
                            messageListView.reqMessageReadStateResult(result, "NET_FAIL", position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageListView.reqMessageReadStateResult(null, "NET_ERROR", position);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
