/*
 * Presenter for a registration request: it forwards the caller's map to RegisterModel and turns
 * the RegisterBean reply into a view callback with status NET_SUCCESS (type 1), NET_FAIL (any
 * other type, after toasting the server message) or NET_ERROR (stream error, null result). The
 * loading indicator is shown before subscribing and closed on each terminal path.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.RegisterBean;
import com.fenlelia.ikindergarten.model.login.RegisterModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.login.impl.IRegisterView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 作用：注册-P
 */
public class RegisterPresenter extends BasePresenter<IRegisterView> {

    private RegisterModel registerModel;
    private IRegisterView iRegisterView;

    public RegisterPresenter(IRegisterView iRegisterView) {
        this.iRegisterView = iRegisterView;
        registerModel = new RegisterModel();
    }

    public void getRegisterRequest(HashMap map) {
        LogUtils.d("登录-P-接参数map—<", map + ">");
        iRegisterView.showLoading();
        registerModel.getRegisterModel(map).subscribe(new Observer<RegisterBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RegisterBean result) {
                LogUtils.d("注册2-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("注册2-P-", "->result-type" + type);
                String message = result.getMessage();
                LogUtils.d("注册2-P-", "->result-message" + message);
                // Only type 1 is success; a type of 200 is treated as a failure here, unlike the
                // type checks in RegisterNextPresenter.
                if (type == 1) {
                    iRegisterView.getRegisterView(result, "NET_SUCCESS");
                    LogUtils.d("注册2-P-", "->type == 1");
                } else {
                    // The presenter itself shows the server message as a toast before the view is
                    // told, so on NET_FAIL the user has already seen it.
                    ToastUtil.getInstance().showToast(message);
                    LogUtils.d("注册2-P-", "->type == 0");
                    iRegisterView.getRegisterView(result, "NET_FAIL");
                }
                iRegisterView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("注册2-P-", "onError");
                // The result is null on error, so the view must test the status before reading it.
                iRegisterView.getRegisterView(null, "NET_ERROR");
                iRegisterView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("注册2-P-", "onCompleted");
                iRegisterView.closeLoading();
            }
        });

    }

}
