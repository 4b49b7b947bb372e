/*
 * Asks the server about payment notices for the parameters in map, through the model from
 * NoticeMsgModel.getInstance(). It reports the reply to the view with NET_SUCCESS, NET_FAIL or
 * NET_ERROR. Loading is shown before the request and closed in onNext, onError and onComplete.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.NoticeMsgBean;
import com.fenlelia.ikindergarten.model.login.NoticeMsgModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.login.impl.INoticeMsgView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 作用：缴费通知-P
 */
public class NoticeMsgPresenter extends BasePresenter<INoticeMsgView> {

    private NoticeMsgModel noticeMsgModel;
    private INoticeMsgView iNoticeMsgView;

    public NoticeMsgPresenter(INoticeMsgView iNoticeMsgView) {
        this.iNoticeMsgView = iNoticeMsgView;
        noticeMsgModel = NoticeMsgModel.getInstance();
    }

    /**
     * Asks whether the parent of the phone in map has bills to pay. Type 1 is NET_SUCCESS.
     */
    public void getNoticeMsgRequest(HashMap<String, String> map) {
        // The map is typed String to String, so every parameter reaches the model as text.
        iNoticeMsgView.showLoading();
        noticeMsgModel.getNoticeMsgModelModel(map).subscribe(new Observer<NoticeMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NoticeMsgBean result) {
                LogUtils.d("缴费通知-P-", "->result-type" + result.getType() + "/-message->" + result.getMessage());
                // Success is judged by type here, not by code. Any other type still passes the
                // bean on, as NET_FAIL.
                if (result.getType() == 1) {
                    iNoticeMsgView.getNoticeMsgView(result, "NET_SUCCESS");
                } else {
                    iNoticeMsgView.getNoticeMsgView(result, "NET_FAIL");
                }
                // Closed here and again in onComplete, so a normal reply closes loading twice.
                iNoticeMsgView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("缴费通知-P-", "onError--e.getMessage()=" + e.getMessage());
                // Null bean as NET_ERROR. onComplete does not follow an error, so the next line is
                // the only close on that path.
                iNoticeMsgView.getNoticeMsgView(null, "NET_ERROR");
                iNoticeMsgView.closeLoading();
            }

            @Override
            public void onComplete() {
                iNoticeMsgView.closeLoading();
            }
        });
    }
}
