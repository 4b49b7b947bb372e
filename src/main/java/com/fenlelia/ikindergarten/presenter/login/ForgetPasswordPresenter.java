/*
 * Drives the two server steps of a forgotten password: sending an SMS code, and checking the phone
 * together with that code. Both methods share one ForgetPasswordModel and the view. Each shows
 * loading before the request and reports the reply to its own view callback with NET_SUCCESS,
 * NET_FAIL or NET_ERROR. The two endpoints mark success differently, code 1 for the SMS and code
 * 200 for the check, so the two comparisons cannot be merged. The view decides when to call the
 * second step; nothing here ties the two together.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.ForgetPasswordBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.model.login.ForgetPasswordModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.login.impl.IForgetPasswordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 作用：忘记密码-P（短信验证码、校验验证码）
 */
public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordView> {

    private ForgetPasswordModel forgetPasswordModel;
    private IForgetPasswordView iForgetPasswordView;

    public ForgetPasswordPresenter(IForgetPasswordView iForgetPasswordView) {
        this.iForgetPasswordView = iForgetPasswordView;
        forgetPasswordModel = new ForgetPasswordModel();
    }

    /**
     * Sends the SMS code for a forgotten password; the map is sent as the view built it. Success
     * is code == 1.
     */
    public void getGetPhoneSmsCodeRequest(HashMap map) {
        iForgetPasswordView.showLoading();
        forgetPasswordModel.getGetPhoneSmsCodeModel(map).subscribe(new Observer<GetPhoneSmsCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPhoneSmsCodeBean result) {
                LogUtils.d("发送验证码-P-", "->result-code" + result.getCode() + "/-message->" + result.getMessage());
                // Only code 1 counts, so a reply with code 200 is reported as NET_FAIL here.
                if (result.getCode() == 1) {
                    iForgetPasswordView.getGetSmsCodeView(result, "NET_SUCCESS");
                } else {
                    iForgetPasswordView.getGetSmsCodeView(result, "NET_FAIL");
                }
                // Closed here and again in onComplete, so a normal reply closes loading twice.
                iForgetPasswordView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("发送验证码-P-", "onError--e.getMessage()=" + e.getMessage());
                // A transport error hands the view a null bean. onComplete does not run after
                // onError, so the next line is the only close on that path.
                iForgetPasswordView.getGetSmsCodeView(null, "NET_ERROR");
                iForgetPasswordView.closeLoading();
            }

            @Override
            public void onComplete() {
                iForgetPasswordView.closeLoading();
            }
        });
    }

    /**
     * Checks phone and SMS code before a new password is set. Success is code == 200.
     */
    public void getForgetPasswordRequest(HashMap map) {
        // Only the phone is logged, so no other entry of the map reaches the log.
        LogUtils.d("忘记密码-P-接参数map—<", "phone=" + map.get("phone"));
        iForgetPasswordView.showLoading();
        forgetPasswordModel.getForgetPasswordModel(map).subscribe(new Observer<ForgetPasswordBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ForgetPasswordBean result) {
                LogUtils.d("忘记密码-P-", "->result-code" + result.getCode() + "/-message->" + result.getMessage());
                // Code 1, which the SMS request treats as success, is NET_FAIL here.
                if (result.getCode() == 200) {
                    iForgetPasswordView.getForgetPasswordView(result, "NET_SUCCESS");
                } else {
                    iForgetPasswordView.getForgetPasswordView(result, "NET_FAIL");
                }
                iForgetPasswordView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("忘记密码-P-", "onError--e.getMessage()=" + e.getMessage());
                // Null bean on a transport error; loading is closed once after it.
                iForgetPasswordView.getForgetPasswordView(null, "NET_ERROR");
                iForgetPasswordView.closeLoading();
            }

            @Override
            public void onComplete() {
                iForgetPasswordView.closeLoading();
            }
        });
    }
}
