/*
 * Serves the notice and message list screens with four requests against one NoticeListModel, each
 * reporting to the INoticeListView with "NET_SUCCESS", "NET_FAIL" or "NET_ERROR". The requests
 * judge success differently. getNoticeListRequest uses type 1, reqNoticeList uses type 200, and
 * reqMessageIndex and reqMessageReadState use code 200. Only the first two show and close the
 * loading indicator. The last three build their parameter maps from typed arguments instead of
 * taking a map.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.NewNoticeListBean;
import com.fenlelia.ikindergarten.bean.home.NoticeListBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.model.home.NoticeListModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.INoticeListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class NoticeListPresenter extends BasePresenter<INoticeListView> {

    private NoticeListModel model;
    private INoticeListView view;

    public NoticeListPresenter(INoticeListView view) {
        this.view = view;
        this.model = new NoticeListModel();
    }

    //消息通知列表
    public void getNoticeListRequest(HashMap map) {
        LogUtils.d("通知列表-P-接参数map——<", map + ">");
        // closeLoading runs in onNext and again in onComplete, so a normal response closes loading
        // twice.
        view.showLoading();
        model.getNoticeListModel(map).subscribe(new Observer<NoticeListBean>() {

            @Override
            public void onNext(NoticeListBean result) {

                // Success means type 1 here, unlike the 200 checks in the requests further down.
                if (result.getType() == 1) {
                    //调用成功
                    view.getNoticeListView(result, "NET_SUCCESS");
                } else {
                    // 调用失败
                    view.getNoticeListView(result, "NET_FAIL");
                }

                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("通知列表-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getNoticeListView(null, "NET_ERROR");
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

    /**
     * For example, reqNoticeList("a1", "2", 1, 20) sends {account_id: "a1", type: "2", page: 1,
     * limit: 20}, with type as a String and page and limit boxed as Integer.
     */
    public void reqNoticeList(String account_id, String type, int page, int limit) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", account_id);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);

        model.reqNoticeList(params).subscribe(new Observer<NewNoticeListBean>() {
            @Override
            public void onNext(NewNoticeListBean newNoticeListBean) {
                // Here the bean's type must equal 200; a bean with type 1 is reported as
                // "NET_FAIL" by this method.
                if (newNoticeListBean.getType() == 200) {
                    //调用成功
                    view.reqNoticeListResult(newNoticeListBean, "NET_SUCCESS");
                } else {
                    // 调用失败
                    view.reqNoticeListResult(newNoticeListBean, "NET_FAIL");
                }
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                // No bean on error, so the view gets null and must branch on "NET_ERROR" before
                // reading it.
                view.reqNoticeListResult(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                // Closes loading again after onNext has already closed it.
                view.closeLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Shows no loading indicator and logs nothing; all five arguments go into the map unchanged,
     * with the ints boxed.
     */
    public void reqMessageIndex(String account_id, int account_type, int title_id, int page, int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", account_id);
        params.put("account_type", account_type);
        params.put("title_id", title_id);
        params.put("page", page);
        params.put("limit", limit);

        model.reqMessageIndex(params).subscribe(new Observer<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                // Judged by code 200, not type.
                if (messageBean.getCode() == 200) {
                    //调用成功
                    view.reqMessageIndexResult(messageBean, "NET_SUCCESS");
                } else {
                    // 调用失败
                    view.reqMessageIndexResult(messageBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.reqMessageIndexResult(null, "NET_ERROR");

            }

            // Nothing to do on completion, because no loading indicator was shown for this
            // request.
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * position is never sent to the server; it is only carried into every callback, including the
     * error path, so the view knows which list item the answer belongs to.
     */
    public void reqMessageReadState(String account_id, int msg_id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", account_id);
        params.put("msg_id", msg_id);

        model.reqMessageReadState(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Success is code 200; any other code reaches the view as "NET_FAIL" with the same
                // position.
                if (baseBean.getCode() == 200) {
                    //调用成功
                    view.reqMessageReadStateResult(baseBean, "NET_SUCCESS",position);
                } else {
                    // 调用失败
                    view.reqMessageReadStateResult(baseBean, "NET_FAIL",position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the view receives a null bean with the position, so it can leave that
                // item as it was.
                view.reqMessageReadStateResult(null, "NET_ERROR",position);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
