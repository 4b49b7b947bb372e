/*
 * Registration step that collects a password twice and submits it together with values handed over
 * by the launching screen. getIntentMessage reads phone, smsCode, realCode and school_NO from the
 * intent during initData. A click on btn_finish comes through RegisterActivity_ViewBinding, checks
 * connectivity and runs doRegister, which validates both entries before asking RegisterPresenter
 * to send the request. The presenter reports back through getRegisterView, which on success opens
 * LoginActivity and closes this screen, and through showLoading and closeLoading for the progress
 * dialog.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.RegisterBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.presenter.login.RegisterPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.login.impl.IRegisterView;
import com.fenlelia.ikindergarten.weight.ClearEditText;

import java.util.HashMap;

//设置密码界面
public class RegisterActivity extends BaseActivity<IRegisterView, RegisterPresenter> implements IRegisterView {

    /**
     * Package-private so RegisterActivity_ViewBinding can assign them; they are null before
     * binding and after unbind.
     */
    ClearEditText edtPassword;
    ClearEditText edtPasswordAgain;
    Button btnFinish;

    private Intent intent;
    private RegisterPresenter registerPresenter;
    String phone = "";
    String smsCode = "";
    String school_NO = "";
    String password2 = "";

    String message = "";
    String realCode = "";

    @Override
    public RegisterPresenter initPresenter() {
        // Kept in a field as well as returned so that doRegister can call the presenter directly.
        registerPresenter = new RegisterPresenter(this);
        return registerPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_password;
    }


    @Override
    protected void initView() {
        setTitleText("设置密码");
        setTitleBack();
    }

    @Override
    protected void initData() {
        getIntentMessage();
    }

    private void getIntentMessage() {
        intent = getIntent();
        // getStringExtra returns null for a missing extra, so an absent key replaces the
        // empty-string default with null, and that null then goes into the request map.
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("smsCode");
        realCode=intent.getStringExtra("realCode");
        school_NO=intent.getStringExtra("school_NO");

        LogUtils.d("【注册页面】-接intent", "phone=" + phone + "school_NO=" + school_NO);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                if(HttpUtils.isNetWorkConn(Global.getInstance())){
                    doRegister();
                }else{
                    ToastUtil.getInstance().showToast("请连接网络");
                }

                break;

            default:
                break;
        }
    }

    private void doRegister() {
        String password1 = edtPassword.getText().toString();
        password2 = edtPasswordAgain.getText().toString();
        // Checks run in order and stop at the first failure: with "abc" and "abd" both fields are
        // filled, so only the mismatch toast shows and no request is sent.
        if (TextUtils.isEmpty(password1)) {
            ToastUtil.getInstance().showToast("请输入密码");
        } else if (TextUtils.isEmpty(password2)) {
            ToastUtil.getInstance().showToast("请再次输入密码");
        } else if (!password1.equals(password2)) {
            ToastUtil.getInstance().showToast("两次密码不一致");
        } else {
            HashMap<String, String> parms = new HashMap<>();
            parms.put("phone", phone);
            parms.put("code", smsCode);
            parms.put("real_code",realCode);
            parms.put("pwd", password2);
            parms.put("school_NO", school_NO);
            registerPresenter.getRegisterRequest(parms);
        }
    }

    private void intentActivity() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so Back from the login screen does not return to the
        // password form.
        finish();
    }


    @Override
    public void getRegisterView(RegisterBean stateBean, String error) {
        // String.valueOf turns a null error into "null", which matches no case, so nothing
        // happens; only the NET_ERROR case leaves stateBean unread.
        switch (String.valueOf(error)) {
            case "NET_SUCCESS":
                message = stateBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                intentActivity();
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;

            case "NET_FAIL":
                message = stateBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
        }
    }


    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }
}
