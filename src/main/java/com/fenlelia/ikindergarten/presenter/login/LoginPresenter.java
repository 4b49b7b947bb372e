/*
 * Handles the login screen's server calls through one LoginModel: a version check, the login
 * itself, a login SMS code and the download of an installation package. The first three show
 * loading, hand the reply to a view callback with NET_SUCCESS, NET_FAIL or NET_ERROR, and close
 * loading. The download shows no loading and only logs or toasts. The version check and the login
 * pass their request map back to the view, so the view can go on with the same parameters. Success
 * is type 1 for the version check, code 200 for login and code 1 for the SMS code.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.DownloadProgressListener;
import com.fenlelia.ikindergarten.model.login.LoginModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.login.impl.ILoginView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 作用：登录-P（版本检测、登录、短信验证码、安装包下载）
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    private LoginModel loginModel;
    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        loginModel = new LoginModel();
    }

    /**
     * Version check before a login. Type 1 is NET_SUCCESS, any other type NET_FAIL, a failed
     * request NET_ERROR with a null bean.
     */
    public void getCheckVersinRequest(final HashMap<String, Object> map) {
        // The whole map is logged here, unlike the login request, which logs only the phone.
        LogUtils.d("版本检测-P-接参数map—<", map + ">");
        iLoginView.showLoading();
        // map is final so that the anonymous Observer can hand the same object back to
        // CheckVersionView.
        loginModel.getCheckVersionModel(map).subscribe(new Observer<CheckVersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CheckVersionBean result) {
                LogUtils.d("版本检测-P-", "->result-type" + result.getType() + "/-message->" + result.getMessage());
                // Loading closes before the view goes on, since a login request may follow at once.
                iLoginView.closeLoading();
                if (result.getType() == 1) {
                    iLoginView.CheckVersionView(result, map, "NET_SUCCESS");
                } else {
                    iLoginView.CheckVersionView(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("版本检测-P-", "onError--e.getMessage()=" + e.getMessage());
                // As in onNext, loading closes before the view is told, and onComplete closes
                // nothing.
                iLoginView.closeLoading();
                iLoginView.CheckVersionView(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Login with phone and password or SMS code. Success is code == 200; the map goes back to the
     * view, which keeps the password from it.
     */
    public void getLoginRequest(final HashMap<String, Object> map) {
        // Only the phone is logged, so no other entry of map reaches the log.
        LogUtils.d("登录-P-接参数map—<", "phone=" + map.get("phone"));
        iLoginView.showLoading();
        loginModel.getLoginModel(map).subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginBean result) {
                LogUtils.d("登录-P-result-", "-code->" + result.getCode() + "/-message->" + result.getMessage());
                // Loading closes before the view acts on the result, both here and in onError.
                iLoginView.closeLoading();
                if (result.getCode() == 200) {
                    iLoginView.getLoginView(result, map, "NET_SUCCESS");
                } else {
                    iLoginView.getLoginView(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("登录-P-", "onError--e.getMessage()=" + e.getMessage());
                iLoginView.closeLoading();
                iLoginView.getLoginView(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requests a login SMS code for phoneNumber. Success is code == 1, as for the other
     * "sendCaptcha" callers.
     */
    public void getGetPhoneSmsCodeRequest(String phoneNumber) {
        iLoginView.showLoading();
        // This is a raw HashMap, and every value put into it, including type and flag, is a
        // String.
        HashMap map = new HashMap();
        map.put("phone", phoneNumber);
        map.put("type", "1");//家长
        // flag "3" asks for a code meant for logging in (1 register, 2 forgotten password).
        map.put("flag", "3");
        map.put("system", "android");
        // Device code and app version are read from the Global singleton at call time, so the
        // request sends whatever Global holds then.
        map.put("equipment_NO", Global.getInstance().getDeviceCode());
        map.put("version", Global.getInstance().versionName);
        loginModel.getGetPhoneSmsCodeModel(map).subscribe(new Observer<GetPhoneSmsCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPhoneSmsCodeBean result) {
                LogUtils.d("发送验证码-P-", "->result-code" + result.getCode() + "/-message->" + result.getMessage());
                // Code 1, not 200, marks success for this request.
                if (result.getCode() == 1) {
                    iLoginView.getGetSmsCodeView(result, "NET_SUCCESS");
                } else {
                    iLoginView.getGetSmsCodeView(result, "NET_FAIL");
                }
                // Closed here and again in onComplete, so a normal reply closes loading twice.
                iLoginView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("发送验证码-P-", "onError--e.getMessage()=" + e.getMessage());
                iLoginView.getGetSmsCodeView(null, "NET_ERROR");
                iLoginView.closeLoading();
            }

            @Override
            public void onComplete() {
                iLoginView.closeLoading();
            }
        });
    }

    /**
     * Downloads the new installation package into file; the listener reports the progress.
     */
    public void getVersionModel(String baseUrl, String downloadUrl, final File file, HashMap<String, Object> map, DownloadProgressListener listener) {
        // No loading is shown. Progress goes only to the listener passed in, and the view hears of
        // nothing but a failure, through a toast.
        loginModel.getVersionModel(baseUrl, downloadUrl, file, map, listener).subscribe(new Observer<InputStream>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InputStream inputStream) {
                // The stream is not read here; onNext only logs the target path.
                LogUtils.d("下载安装包-P-", "saved " + file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("下载安装包-P-", "onError--e.getMessage()=" + e.getMessage());
                // A failure is shown only as a toast. No view callback is made, so the view gets
                // no error status for the download.
                ToastUtil.getInstance().showToast("下载失败，请稍候重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
