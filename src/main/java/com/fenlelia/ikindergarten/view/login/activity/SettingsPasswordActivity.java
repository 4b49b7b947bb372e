/*
 * Collects a new password twice and submits it through one of two presenter requests chosen by the
 * isNeedPwd intent extra. A value of 1 uses the complete-password request keyed by the stored
 * member id, and any other value uses the set-password request keyed by phone. initData reads the
 * extras, and the finish click checks connectivity, validates the input, then sends the request.
 * Results come back to getSettingsPasswordView or getCompletionPasswordView, which branch on msg.
 * A completed password starts a fresh task chosen by isRegister and the user's identity, then
 * removes the stored "password" preference.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.CompletionPasswordBean;
import com.fenlelia.ikindergarten.bean.login.SettingsPasswordBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.presenter.login.SettingsPasswordPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.impl.ISettingsPasswordView;
import com.fenlelia.ikindergarten.weight.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class SettingsPasswordActivity extends BaseActivity<ISettingsPasswordView, SettingsPasswordPresenter> implements ISettingsPasswordView {

    ClearEditText edtPassword;
    ClearEditText edtPasswordAgain;
    Button btnFinish;

    private Intent intent;
    private SettingsPasswordPresenter settingsPasswordPresenter;

    /**
     * Written by doSettingsPassword and read by both request builders, so it must hold the
     * confirmed password before either builder runs.
     */
    String password2 = "";

    int isNeedPwd;//为1时走补全密码接口，否则走设置密码接口
    int isRegister;

    int memberId = 0;
    String phone = "";
    String smsCode = "";
    String message = "";

    @Override
    public SettingsPasswordPresenter initPresenter() {
        settingsPasswordPresenter = new SettingsPasswordPresenter(this);
        return settingsPasswordPresenter;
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
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("smsCode");
        // A missing extra reads as 0, so without isNeedPwd the set-password request is used, and
        // without isRegister the registration route is skipped.
        isNeedPwd = intent.getIntExtra("isNeedPwd", 0);
        isRegister = intent.getIntExtra("isRegister", 0);
        memberId = intent.getIntExtra("memberId", 0);
        LogUtils.d("【设置密码】-接intent", "phone=" + phone + "smsCode=" + smsCode + "/isNeedPwd" + isNeedPwd);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Connectivity is checked before validation, so an offline user sees the network
                // toast even when both fields are empty.
                if (HttpUtils.isNetWorkConn(Global.getInstance())) {
                    doSettingsPassword();
                } else ToastUtil.getInstance().showToast("请连接网络");
                break;
        }
    }
    private void doSettingsPassword() {
        String password1 = edtPassword.getText().toString();
        password2 = edtPasswordAgain.getText().toString();

        // The checks run in order and stop at the first failure. For example, "abc" and "abd" pass
        // both empty checks but fail the equality check, which shows the mismatch toast.
        if (TextUtils.isEmpty(password1)) {
            ToastUtil.getInstance().showToast("请输入密码");
            return;
        } else if (TextUtils.isEmpty(password2)) {
            ToastUtil.getInstance().showToast("请再次输入密码");
            return;
        } else if (!password1.equals(password2)) {
            ToastUtil.getInstance().showToast("两次密码不一致");
            return;
        }
        // For example, isNeedPwd 1 sends member_id and pwd to the complete-password request, while
        // 0 or 2 sends phone, pwd and device details to the set-password request.
        if (isNeedPwd == 1) {
            requestCompletePassword();
        } else {
            requestSetPassword();
        }
    }

    /**
     * 设置密码
     */
    private void requestSetPassword() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", password2);
        params.put("system", "android");
        // The device code and versionName come from the shared Global instance and are sent along
        // with the new password.
        params.put("equipment_NO", Global.getInstance().getDeviceCode());
        params.put("version", Global.getInstance().versionName);
        settingsPasswordPresenter.getSettingsPasswordRequest(params);
    }

    /**
     * 补全密码
     */

    private void requestCompletePassword() {

        HashMap<String, Object> paramMap = new HashMap<>();
        // The member id is read from UserManager at request time.
        paramMap.put("member_id", UserManager.getInstance().getMember_id());
        paramMap.put("pwd", password2);

        LogUtils.d("【补全密码】—参数map—>传P", "member_id=" + UserManager.getInstance().getMember_id());
        settingsPasswordPresenter.getCompletePasswordRequest(paramMap);

    }

    @Override
    public void getSettingsPasswordView(SettingsPasswordBean settingsPasswordBean, String msg) {
        // String.valueOf maps a null msg to "null", which matches no case, so a null result does
        // nothing.
        switch (String.valueOf(msg)) {
            case "NET_SUCCESS":

                message = settingsPasswordBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                // A successful set-password request only closes this screen, returning the user to
                // the previous activity.
                finish();
                break;
            case "NET_FAIL":
                message = settingsPasswordBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;

        }
    }

    @Override
    public void getCompletionPasswordView(CompletionPasswordBean completePasswordBean, String msg) {
        switch (String.valueOf(msg)) {
            case "NET_SUCCESS":
                message = completePasswordBean.getMessage();
                ToastUtil.getInstance().showToast(message);

                // The routes are checked in order: isRegister 1 comes first, then identity 6, then
                // allow_login. CLEAR_TASK together with NEW_TASK makes the chosen screen the only
                // activity in its task, so back does not return here.
                if (isRegister == 1) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (UserManager.getInstance().getIdentity_id() == 6) {//微官网
                    Intent intent = new Intent(activity, OfficialWebsiteActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    LogUtils.e("->>identityId==6-->", "微官网");
                } else {
                    if (UserManager.getInstance().isAllow_login()) {//跳转MainActivity
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Log.e("->>intentActivity", "MainActivity");
                    } else {//跳转SettingsChildActivity
                        Intent intent = new Intent(activity, SettingsChildActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Log.e("->>intentActivity", "SettingsChildActivity");
                    }
                }
                // The preference is removed only on NET_SUCCESS, after the navigation for
                // whichever route was taken.
                SPUtils.remove(Global.getInstance(), "password");
                LogUtils.e("getCompletionPasswordView--", "stored password removed");
                break;
            case "NET_FAIL":
                message = completePasswordBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_password;
    }
}
