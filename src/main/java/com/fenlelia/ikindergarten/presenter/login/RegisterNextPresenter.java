/*
 * Presenter for the second registration step: each of its three request methods shows the loading
 * indicator, builds or forwards a parameter map, subscribes to the matching RegisterNextModel
 * call, and reports the outcome to the view as a result object plus a status string. Success is
 * judged by the bean's type field for the registration and school lookups (1 or 200), and by its
 * code field for the SMS request (1 only). A stream error passes null with "NET_ERROR", so every
 * view callback must cope with a null result. The model is created once in the constructor and
 * shared by all three requests.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.RegisterNextBean;
import com.fenlelia.ikindergarten.bean.login.SerialGetSchoolInfoBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.model.login.RegisterNextModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.login.impl.IRegisterNextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 作用：注册next-P
 */
public class RegisterNextPresenter extends BasePresenter<IRegisterNextView> {

    /**
     * Created once in the constructor; every request method goes through this instance.
     */
    private RegisterNextModel registerModel;
    /**
     * Used for every callback without a null check, so it must be non-null from construction on.
     */
    private IRegisterNextView iRegisterView;

    public RegisterNextPresenter(IRegisterNextView iRegisterView) {
        this.iRegisterView = iRegisterView;
        registerModel = new RegisterNextModel();
    }

    /**
     * Sends the caller's map to the model unchanged, so the caller supplies every registration
     * field; the view hears back through getRegisterNextView with one of four statuses.
     */
    public void getRegisterNextRequest(HashMap map) {
        LogUtils.d("注册-P-接参数map—<", map + ">");
        iRegisterView.showLoading();
        registerModel.getRegisterNextModel(map).subscribe(new Observer<RegisterNextBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RegisterNextBean result) {
                // Maps the server type to a status: 1 or 200 give NET_SUCCESS, 408 gives "408",
                // and any other value, for example 0 or 500, falls to default and gives NET_FAIL.
                // Putting default first changes nothing, since a switch matches cases by value.
                switch (result.getType()) {
                    default://网络或服务器请求失败
                        iRegisterView.getRegisterNextView(result, "NET_FAIL");
                        LogUtils.d("注册-P-", "->type == 0");
                        break;
                    case 1://网络或服务器请求成功
                    case 200://网络或服务器请求成功
                        iRegisterView.getRegisterNextView(result, "NET_SUCCESS");
                        LogUtils.d("注册-P-", "->type == 1");
                        break;
                    case 408:// 连接超时/网络异常/网络未检测到

                        iRegisterView.getRegisterNextView(result, "408");
                        break;
                }
                // Closed here after the view is told, and again in onComplete when the stream
                // finishes normally, so closeLoading runs twice on a normal reply and must
                // tolerate that.
                iRegisterView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("注册-P-", "onError--e.getMessage()=" + e.getMessage());
                // No bean exists on an error, so the view receives null and must check the status
                // before touching the result.
                iRegisterView.getRegisterNextView(null, "NET_ERROR");
                iRegisterView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("注册-P-", "onCompleted");
                iRegisterView.closeLoading();
            }
        });

    }

    /**
     * Asks the server to send a verification code to the given number, with flag 1 for
     * registration; the device code and version name are read from the Global singleton at call
     * time.
     */
    public void getGetPhoneSmsCodeRequest(String phoneNumber) {
        iRegisterView.showLoading();
        HashMap map = new HashMap();
        map.put("phone", phoneNumber);//接参phone手机号，
        map.put("flag", "1");//接参flag=1注册
        map.put("system", "android");
        map.put("equipment_NO", Global.getInstance().getDeviceCode());
        map.put("version", Global.getInstance().versionName);//版本号
        LogUtils.d("发送验证码--参数-map-->", "phone=" + phoneNumber + "flag" + "1");
        registerModel.getGetPhoneSmsCodeModel(map).subscribe(new Observer<GetPhoneSmsCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPhoneSmsCodeBean result) {
                int code = result.getCode();
                String message = result.getMessage();//接参-提示
                LogUtils.d("发送验证码-P-", "onNext--->result" + result.toString());
                LogUtils.d("发送验证码-P-", "->result-code" + code);
                LogUtils.d("发送验证码-P-", "->result-message" + message);
                // Here only code 1 counts as success, so a code of 200 is reported as NET_FAIL;
                // the bean is still passed on so the view can read the server message.
                if (code == 1) {
                    iRegisterView.getGetSmsCodeView(result, "NET_SUCCESS");
                    LogUtils.d("发送验证码-P-", "->type == 1");
                } else {
                    LogUtils.d("发送验证码-P-", "->type == 0");
                    iRegisterView.getGetSmsCodeView(result, "NET_FAIL");
                }
                iRegisterView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("发送验证码-P-", "onError--e.getMessage()=" + e.getMessage());
                iRegisterView.getGetSmsCodeView(null, "NET_ERROR");
                iRegisterView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("发送验证码-P-", "onCompleted");
                iRegisterView.closeLoading();
            }
        });


    }

    /**
     * Builds a map holding only the serial and asks the model for the matching kindergarten
     * information.
     */
    public void getSerialGetSchoolInfoRequest(String serial) {
        iRegisterView.showLoading();
        HashMap map = new HashMap();
        map.put("serial", serial);//接参-幼儿园编号，
        registerModel.getSerialSchoolInfoModel(map).subscribe(new Observer<SerialGetSchoolInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SerialGetSchoolInfoBean result) {
                // Same mapping as the registration request but without a 408 case: a type of 408
                // here lands in default and is reported as NET_FAIL.
                switch (result.getType()) {
                    default://网络或服务器请求失败
                        iRegisterView.getGetSchoolInfoView(result, "NET_FAIL");
                        break;
                    case 1://网络或服务器请求成功
                    case 200://网络或服务器请求成功
                        iRegisterView.getGetSchoolInfoView(result, "NET_SUCCESS");
                        break;
                }
                iRegisterView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                iRegisterView.getGetSchoolInfoView(null, "NET_ERROR");
                iRegisterView.closeLoading();
            }

            @Override
            public void onComplete() {
                iRegisterView.closeLoading();
            }
        });

    }

}
