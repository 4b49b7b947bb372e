/*
 * Handles a one-tap login from this app into a separately installed app, by explicit intent. A tap
 * on the login button runs doAutoLogin. It restores the saved LoginBean and credentials from
 * shared preferences, builds the profile parameters in doAppLogin and sends them through the
 * presenter. A successful reply reaches getWormholeAppLoginView, and launchAPP passes the server's
 * JSON to the other app's login activity. With no usable saved session it opens LoginActivity
 * instead. sp_phone and sp_password are filled by doAutoLogin and reused by getLoginView.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.login.WormholeAppLoginPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ResponseBeanUtil;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.login.impl.IWormholeAppLoginView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 虫洞APP登录页（爱幼儿园APP 直接快捷登录点虫洞App）
 */
public class WormholeAppLoginActivity extends BaseActivity<IWormholeAppLoginView, WormholeAppLoginPresenter> implements IWormholeAppLoginView {

    Button btn_login_request;
    Button btn_cancel;

    private WormholeAppLoginPresenter presenter;
    private Intent intent;
    String wormholeAppPackageName = "com.pku.chongdong";//虫洞App包名
    /**
     * Fully qualified activity class inside that package; launchAPP pairs it with the package name
     * in an explicit ComponentName, so both must match the other app.
     */
    String wormholeAppActivityName = "com.pku.chongdong.view.login.activity.LoginActivity";
    /**
     * Only the value "Login" makes intoActivity navigate; the empty default keeps it from doing
     * anything, and it is never null.
     */
    private String intoType = "";
    @Override
    public WormholeAppLoginPresenter initPresenter() {
        // Kept in a field as well as returned, because doAppLogin calls the presenter directly.
        this.presenter = new WormholeAppLoginPresenter(this);
        return this.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_wormholeapp_login;
    }

    @Override
    protected void initView() {
        setTitleText("爱幼儿园APP快捷登录");
        setTitleBack();

    }

    @Override
    protected void initData() {

    }

    /**
     * Empty until doAutoLogin reads them; getLoginView reuses whatever was read last.
     */
    private String sp_phone = "", sp_password = "";
    /**
     * 自动登陆判断
     */
    private void doAutoLogin() {
        sp_phone = SPUtils.getString(Global.getInstance(), "phone", "");
        sp_password = SPUtils.getString(Global.getInstance(), "password", "");
        // An empty default means no saved session, which sends the user to LoginActivity.
        String str = SPUtils.getString(Global.getInstance(), "LoginBean", "");//存储的bean
        if (!TextUtils.isEmpty(str)) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken gives Gson the bean type; malformed JSON throws
                // JsonSyntaxException, handled below with the same fallback.
                LoginBean loginBean = gson.fromJson(str, new TypeToken<LoginBean>() {
                }.getType());
                // A null result, for example from a stored literal "null", is treated like a
                // missing session.
                if (loginBean != null) {
                    // Applies the restored bean with the stored phone and password before
                    // doAppLogin, which takes all its request values from UserManager.
                    ResponseBeanUtil.autoLoginData(loginBean, sp_phone, sp_password);
                    doAppLogin();
                } else {
                    intoType = "Login";
                    intoActivity();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                intoType = "Login";
                intoActivity();
            }
        } else {
            intoType = "Login";
            intoActivity();
        }
    }

    private void intoActivity() {
        // Finishing after the start keeps the back button from returning to this screen.
        if (intoType.equals("Login")) {
            startActivity(new Intent(activity, LoginActivity.class));
            Log.e("->>into-intoType", intoType);
            finish();
        }
    }

    @Override
    public void getLoginView(LoginBean loginBean, HashMap response, String msg) {
        // String.valueOf turns a null msg into "null", which matches no case, so the switch never
        // throws on null.
        switch (String.valueOf(msg)) {
            case "NET_SUCCESS":
                ResponseBeanUtil.autoLoginData(loginBean, sp_phone, sp_password);
                doAppLogin();
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }

    /**
     * Wired to both buttons by the generated view binding, which routes the clicks here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_request://虫洞App直接登录爱幼儿园App
                doAutoLogin();//执行登陆接口
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void doAppLogin(){
        HashMap<String, Object> params = new HashMap<>();
        // Birthday is left out of the map when empty, while userface is always sent, as an empty
        // string if there is no avatar.
        if (!TextUtils.isEmpty(UserManager.getInstance().getBirth())) {
            params.put("birthday", UserManager.getInstance().getBirth());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserHeadUrl())) {
            params.put("userface", UserManager.getInstance().getUserHeadUrl());//头像
        } else {
            params.put("userface", "");//头像
        }
        params.put("mobile", UserManager.getInstance().getPhone());
        params.put("name", UserManager.getInstance().getUsername());
        params.put("nickname", "");
        params.put("gender", UserManager.getInstance().getSex());
        params.put("brand_id", UserManager.getInstance().getSchool_type());
        params.put("school_id", UserManager.getInstance().getSchool_id());
        params.put("class_id", UserManager.getInstance().getClass_id());
        params.put("type", 201);
        // The reply comes back through getWormholeAppLoginView.
        presenter.getWormholeAppLoginRequest(params);
    }
    @Override
    public void getWormholeAppLoginView(JsonObject response, String msg) {
        switch (String.valueOf(msg)) {
            case "NET_SUCCESS":
                // The screen finishes even when launchAPP only shows the not-installed toast.
                launchAPP(wormholeAppPackageName, wormholeAppActivityName, response);
                finish();
                break;
            // Failures stay silent: no toast is shown and the screen stays open.
            case "NET_FAIL":
            case "NET_ERROR":
                break;
        }
    }

    /***
     *
     * @param packageName      应用包名
     * @param className        需要跳转的类名 全名 包名.类名
     * @param jsonObject       传给目标应用的登录数据
     */
    public void launchAPP(String packageName, String className, JsonObject jsonObject) {
        // The install check avoids calling startActivity on a component that does not exist, which
        // would throw ActivityNotFoundException.
        if (checkPackInfo(packageName)) {
            ComponentName comp = new ComponentName(packageName, className);
            Intent intent = new Intent();
            intent.setComponent(comp);
            // The whole server reply goes to the other app as one JSON string under the extra key
            // "data".
            intent.putExtra("data",jsonObject.toString());
            intent.setFlags(241);
            LogUtils.e("data..",jsonObject.toString());
            startActivity(intent);
        } else ToastUtil.getInstance().showToast("没有安装" + packageName);
    }
    private String setData() {
        return UserManager.getInstance().getPhone();
    }

    /**
     * 检查包信息
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which leaves packageInfo null, so
            // the method returns false.
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    @Override
    public void showLoading() {
        // Maps the view contract's loading hooks onto BaseActivity's dialog.
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }
}
