/*
 * Scan-code login confirmation screen. initData reads the cdkeyParam extra from the launching
 * intent and parses it into the shared map as key/value pairs, plus the user's phone under mobile.
 * Pressing the login button sends that map through the presenter. The presenter answers through
 * getAppScanLoginView, which shows the server message and closes the screen on success. Parsing
 * happens once in initData, so every press sends the map built then.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.AppScanCodeLoginBean;
import com.fenlelia.ikindergarten.presenter.login.AppScanLoginPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.login.impl.IAppScanLoginView;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class AppScanLoginActivity extends BaseActivity<IAppScanLoginView, AppScanLoginPresenter> implements IAppScanLoginView {

    Button btn_login_request;
    Button btn_cancel;
    
    private AppScanLoginPresenter  presenter;
    private Intent intent;
    private String cdkeyParam = "";
    /**
     * Raw map shared by doParamData, which fills it, and doAppLogin, which sends it; it stays
     * empty when no parameter arrived.
     */
    HashMap map = new HashMap();

    @Override
    public AppScanLoginPresenter initPresenter() {
        return presenter = new AppScanLoginPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("爱幼儿园APP扫码登录");
        setTitleBack();
    }

    @Override
    protected void initData() {
        getIntentMessage();
        doParamData();
    }

    private void getIntentMessage() {
        intent =this.getIntent();
        cdkeyParam = intent.getStringExtra("cdkeyParam");

        LogUtils.d("【扫码登录】-接intent", "cdkeyParam received=" + !TextUtils.isEmpty(cdkeyParam));
    }

    /**
     * Splits the parameter into pairs on & and splits each pair at its first =. For example,
     * a=1&b=x=y gives mobile set to the user's phone, a set to 1 and b set to x=y. A piece with no
     * = becomes a key with an empty value, and a null or empty parameter adds nothing, not even
     * mobile.
     */
    private void doParamData() {
        if (!TextUtils.isEmpty(cdkeyParam)) {
            //截取cdkeyParam中的&
            if (cdkeyParam.contains("&")) {
                // StringUtils.split treats adjacent separators as one, so a=1&&b=2 still yields
                // two pairs.
                String[] strArray = StringUtils.split(cdkeyParam, "&");
                for (int i = 0; i < strArray.length; i++) {
                    LogUtils.e("分割-strArray", StringUtils.substringBefore(strArray[i], "="));
                    String  strKey = StringUtils.substringBefore(strArray[i], "=");
                    String strVaule = StringUtils.substringAfter(strArray[i], "=");

                    map.put("mobile", UserManager.getInstance().getPhone());
                    map.put(strKey,strVaule);
                }
            } else {
                String  strKey= StringUtils.substringBefore(cdkeyParam, "=");
                String strVaule = StringUtils.substringAfter(cdkeyParam, "=");

                map.put("mobile", UserManager.getInstance().getPhone());
                map.put(strKey,strVaule);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_scan_login;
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
            case R.id.btn_login_request:
                doAppLogin();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void doAppLogin() {
        presenter.getScanLoginRequest(map);
    }

    @Override
    public void getAppScanLoginView(AppScanCodeLoginBean resultBean, String code) {
        // String.valueOf turns a null code into the text null, which matches no case, so the
        // callback then does nothing instead of throwing.
        switch (String.valueOf(code)) {
            case "NET_SUCCESS":
                String message1 = resultBean.getMessage();
                ToastUtil.getInstance().showToast(message1);

                finish();//关闭当前页面

                break;
            case "NET_FAIL":
                // On failure the screen stays open, so the user can press login again with the
                // same map.
                String message = resultBean.getMessage();
                ToastUtil.getInstance().showToast(message);

                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;
        }
    }

}
