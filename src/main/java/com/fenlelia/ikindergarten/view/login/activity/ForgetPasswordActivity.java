/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, types the
 * code and presses next. The SMS request goes through the presenter, and its success callback
 * starts a 60-second countdown that keeps the code button unclickable. The next request sends the
 * phone and code; its success callback opens SettingsPasswordActivity with both values and closes
 * this screen. The phone and smsCode fields carry the values read at the next press into that
 * later callback.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.ForgetPasswordBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.presenter.login.ForgetPasswordPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.login.impl.IForgetPasswordView;
import com.fenlelia.ikindergarten.weight.ClearEditText;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordView, ForgetPasswordPresenter> implements IForgetPasswordView {

    ClearEditText edtPhone;
    EditText edtSmsCode;
    Button btnGetSmsCode;
    Button btnForgetNext;
    private ForgetPasswordPresenter forgetPasswordPresenter;

    String phone = "";
    String smsCode = "";
    String message = "";
    /**
     * True from a successful SMS request until the countdown finishes; while it is true, the
     * empty-number check is skipped.
     */
    private boolean isCountdown;

    @Override
    public ForgetPasswordPresenter initPresenter() {
        return forgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("忘记密码");
        setTitleBack();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }


    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_code:
                // Only the SMS button checks the network first; the next button goes to the
                // presenter without that check.
                if (!HttpUtils.isNetWorkConn(Global.getInstance())) {
                    ToastUtil.getInstance().showToast("请连接网络");
                    break;
                }
                getPhoneSmsCode();
                break;
            case R.id.btn_forget_next:
                doForgetNext();
                break;
        }
    }

    private void getPhoneSmsCode() {
        String mobile = edtPhone.getText().toString();
        // When isCountdown is true, the request is sent with whatever the phone field holds, even
        // an empty string.
        if (!isCountdown) {
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.getInstance().showToast("请输入手机号");
                return;
            }
        }
        requestPhoneSmsCode(mobile);
    }

    private void requestPhoneSmsCode(String mobile) {
        // Fixed type, flag and system values go with the number, plus the device code and version
        // name taken from Global.
        HashMap map = new HashMap();
        map.put("phone", mobile);
        map.put("type", "1");
        map.put("flag", "2");
        map.put("system", "android");
        map.put("equipment_NO", Global.getInstance().getDeviceCode());
        map.put("version", Global.getInstance().versionName);

        forgetPasswordPresenter.getGetPhoneSmsCodeRequest(map);
    }

    private void doForgetNext(){
        phone = edtPhone.getText().toString();
        smsCode = edtSmsCode.getText().toString();
        // The phone is checked before the code, and only for emptiness; no format check is made
        // here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.getInstance().showToast("请输入短信验证码");
            return;
        }
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("code", smsCode);
        forgetPasswordPresenter.getForgetPasswordRequest(map);
    }

    @Override
    public void getForgetPasswordView(ForgetPasswordBean resultBean, String code) {
        switch (String.valueOf(code)) {
            case "NET_SUCCESS":
                message = resultBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                // Passes the phone and code captured at the last next press, then finishes so
                // going back does not return to this step.
                Intent intent = new Intent();
                intent.setClass(activity, SettingsPasswordActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("smsCode",smsCode);
                startActivity(intent);
                finish();

                LogUtils.d("【忘记密码】-传intent", "phone="+phone);
                break;
            case "NET_FAIL":
                message = resultBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;
        }
    }

    @Override
    public void getGetSmsCodeView(GetPhoneSmsCodeBean resultBean, String code) {
        switch (String.valueOf(code)) {
            case "NET_SUCCESS":
                message = resultBean.getMessage();
                // The flag is set before the timer starts, so any SMS request made during the
                // countdown skips the empty-number check.
                isCountdown = true;
                startTheard();
                ToastUtil.getInstance().showToast("验证码已发送，请注意查收");
                break;
            case "NET_FAIL":
                message = resultBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("发送失败！");
                break;
        }
    }

    private void startTheard() {
        // Runs 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left by integer
        // division, so 45300 ms left shows 45秒. onFinish restores the label, the clickability and
        // isCountdown.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                btnGetSmsCode.setText(l / 1000 + "秒");
                btnGetSmsCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btnGetSmsCode.setText("获取验证码");
                btnGetSmsCode.setClickable(true);
                isCountdown = false;
            }
        }.start();
    }
}
