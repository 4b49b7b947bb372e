/*
 * Shows the school's official site in a web view titled "校园网站". initView sets the title and status
 * bar and, on Android 6.0 and later, requests runtime permissions with code 123. initData reads
 * the token, school id and school type from UserSession, builds officialWebsiteUrl, installs the
 * error listener, loads the page and registers a "share" bridge whose only method closes the
 * screen. Unlike the recipes and video screens, the url is built and loaded in the same method, so
 * it does not depend on initView running first. The error image reloads the url, and the back key
 * walks the page history first.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.Manifest;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtil;
import com.fenlelia.ikindergarten.utils.UserSession;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 学校官网WebView
 */
public class SchoolWebActivity extends CommonActivity {

    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;

    /**
     * The host picked from the school type.
     */
    String baseUrl = "";
    /**
     * The site path; it differs only for school types outside 1, 2 and 10.
     */
    String webPath = "";
    /**
     * The address that is loaded and reloaded; it stays empty when there is no token.
     */
    String officialWebsiteUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_web;
    }

    @Override
    protected void initView() {
        setTitleText("校园网站");
        initStatusBar();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code 123 is not inspected; onRequestPermissionsResult only forwards the
            // result to the superclass.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }


    @Override
    protected void initData() {
        String accessToken = UserSession.getInstance().getToken();
        int schoolId = UserSession.getInstance().getSchoolId();
        int schoolType = UserSession.getInstance().getSchoolType();

        // The token acts only as a gate and is never put into the url. Without a token,
        // officialWebsiteUrl stays empty, yet it is still passed to loadUrl and the error listener
        // is still set.
        if (!TextUtils.isEmpty(accessToken)) {
            // Mapping: type 1 uses the first host, 2 the third host and 10 the second host, each
            // with gongxue/index/wei_index/. Any other type uses the third host with
            // jingcollege/index/wei_index/. For example, type 2 and schoolId 42 give the third
            // host followed by gongxue/index/wei_index/?id=42.
            if (schoolType == 1) {
                baseUrl = "http://portal-one.example/";
                webPath = "gongxue/index/wei_index/";
                officialWebsiteUrl = baseUrl + webPath + "?id=" + schoolId;
                LogUtil.debug("微官网->schoolType-" + schoolType, "-officialWebsiteUrl=" + officialWebsiteUrl);
            } else if (schoolType == 2) {
                baseUrl = "http://portal-three.example/";
                webPath = "gongxue/index/wei_index/";
                officialWebsiteUrl = baseUrl + webPath + "?id=" + schoolId;
                LogUtil.debug("微官网->schoolType-" + schoolType, "-officialWebsiteUrl=" + officialWebsiteUrl);
            } else if (schoolType == 10) {
                baseUrl = "http://portal-two.example/";
                webPath = "gongxue/index/wei_index/";
                officialWebsiteUrl = baseUrl + webPath + "?id=" + schoolId;
                LogUtil.debug("微官网->schoolType-" + schoolType, "-officialWebsiteUrl=" + officialWebsiteUrl);
            } else {
                baseUrl = "http://portal-three.example/";
                webPath = "jingcollege/index/wei_index/";
                officialWebsiteUrl = baseUrl + webPath + "?id=" + schoolId;
                LogUtil.debug("微官网->schoolType-" + schoolType, "-officialWebsiteUrl=" + officialWebsiteUrl);
            }
        }

        // The listener is set before loadUrl, so it is already in place for the first load.
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });
        LogUtil.debug("微官网->initData_officialWebsiteUrl=", officialWebsiteUrl);
        progressWebView.loadUrl(officialWebsiteUrl);
        progressWebView.addJavascriptInterface(new ShareJsBridge(), "share");
    }

    @OnClick({R.id.error_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                // The retry reuses the stored url and does not read UserSession again.
                progressWebView.loadUrl(officialWebsiteUrl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.debug("onKeyDown", progressWebView.canGoBack() + "");
        // While the page has history, back is consumed here by returning true. Otherwise the
        // default handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            // 返回上一页面
            progressWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //JS交互分享
    public class ShareJsBridge {
        /**
         * Page scripts call this through the share object, on WebView's background bridge thread,
         * to close the activity.
         */
        @JavascriptInterface
        public void back() {
            SchoolWebActivity.this.finish();
        }
    }

}
