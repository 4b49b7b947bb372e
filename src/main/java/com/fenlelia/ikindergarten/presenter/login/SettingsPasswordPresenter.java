/*
 * Presenter for two password actions that share one model and one view: setting a password and
 * completing a password. Each takes a caller-built map, shows loading, subscribes to the model,
 * and reports a bean plus a status string, or null with NET_ERROR when the stream fails. They
 * differ in how success is judged: setting checks the bean's code and accepts only 200, while
 * completion checks its type and accepts 1 or 200.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.CompletionPasswordBean;
import com.fenlelia.ikindergarten.bean.login.SettingsPasswordBean;
import com.fenlelia.ikindergarten.model.login.SettingsPasswordModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.login.impl.ISettingsPasswordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

//设置密码-P
public class SettingsPasswordPresenter extends BasePresenter<ISettingsPasswordView> {

    private SettingsPasswordModel settingsPasswordModel;
    private ISettingsPasswordView iSettingsPasswordView;

    public SettingsPasswordPresenter(ISettingsPasswordView iSettingsPasswordView) {
        this.iSettingsPasswordView = iSettingsPasswordView;
        settingsPasswordModel = new SettingsPasswordModel();
    }

    /**
     * Forwards the map unchanged; the answer arrives through getSettingsPasswordView.
     */
    public void getSettingsPasswordRequest(HashMap map) {
        LogUtils.d("设置密码-P-接参数map—<", map + ">");
        iSettingsPasswordView.showLoading();
        settingsPasswordModel.getSettingsPasswordModel(map).subscribe(new Observer<SettingsPasswordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SettingsPasswordBean result) {
                LogUtils.d("设置密码-P-", "onNext--->result" + result.toString());
                int code = result.getCode();
                LogUtils.d("设置密码-P-", "->result-code" + code);
                String message = result.getMessage();
                LogUtils.d("设置密码-P-", "->result-message" + message);
                // Only code 200 succeeds; for example, code 1 is reported as NET_FAIL, and the
                // bean still goes to the view so it can show the server message.
                if (code == 200) {
                    iSettingsPasswordView.getSettingsPasswordView(result, "NET_SUCCESS");
                } else {
                    iSettingsPasswordView.getSettingsPasswordView(result, "NET_FAIL");
                }
                // closeLoading runs again in onComplete after a normal finish, so it is called
                // twice on that path.
                iSettingsPasswordView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("设置密码-P-", "onError--e.getMessage()=" + e.getMessage());
                iSettingsPasswordView.getSettingsPasswordView(null, "NET_ERROR");
                iSettingsPasswordView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("设置密码-P-", "onCompleted");
                iSettingsPasswordView.closeLoading();
            }
        });

    }

    /**
     * Answers through getCompletionPasswordView, a separate callback from the set-password path,
     * so the view can tell the two flows apart while sharing this presenter.
     */
    public void getCompletePasswordRequest(HashMap map) {
        LogUtils.d("补全密码-P-接参数map—<", map + ">");
        iSettingsPasswordView.showLoading();
        settingsPasswordModel.getCompletePasswordModel(map).subscribe(new Observer<CompletionPasswordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CompletionPasswordBean result) {
                LogUtils.d("补全密码-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("补全密码-P-", "->result-type" + type);
                String message = result.getMessage();
                LogUtils.d("补全密码-P-", "->result-message" + message);
                // type 1 or 200 gives NET_SUCCESS; every other value, such as 0, reaches default
                // and gives NET_FAIL.
                switch (type) {
                    default://网络或服务器请求失败
                        iSettingsPasswordView.getCompletionPasswordView(result, "NET_FAIL");
                        break;
                    case 1://网络或服务器请求成功
                    case 200://网络或服务器请求成功
                        iSettingsPasswordView.getCompletionPasswordView(result, "NET_SUCCESS");
                        break;
                }
                iSettingsPasswordView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("补全密码-P-", "onError--e.getMessage()=" + e.getMessage());
                iSettingsPasswordView.getCompletionPasswordView(null, "NET_ERROR");
                iSettingsPasswordView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("补全密码-P-", "onCompleted");
                iSettingsPasswordView.closeLoading();
            }
        });

    }

}
