/*
 * Shows the class meal menu in a web view titled "校园食谱". initView builds recipesUrl from the
 * phone, class id and school type held by UserManager, choosing one of three hosts, and installs
 * the error listener. initData then loads that url and registers a "share" bridge whose only
 * method closes the screen. Because initData reads the url that initView builds, initView must
 * complete first. The error image reloads the same url, and the back key steps through the page
 * history before leaving.
 */
package com.fenlelia.ikindergarten.view.home.activity;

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
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 校园食谱WebView
 */

public class SchoolRecipesActivity extends CommonActivity{

    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;

    /**
     * The host chosen in initView; it is also concatenated into the log messages.
     */
    String baseUrl = "";
    /**
     * A fixed path placed between the host and the class-id and phone segments.
     */
    String recipesPath = "gongxue/app/recipes/";

    String tempUrl = "";
    String extraUrl = "";
    /**
     * This stays empty unless the phone is non-empty and classId is non-zero.
     */
    String recipesUrl = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("校园食谱");
        setTitleBack();

        String phone = UserManager.getInstance().getPhone();
        int classId = UserManager.getInstance().getClass_id();
        int schoolType = UserManager.getInstance().getSchool_type();

        // With no phone, no branch runs and recipesUrl stays empty, but the error listener below
        // is still registered.
        if (!TextUtils.isEmpty(phone)) {
            // Returning here leaves recipesUrl empty and also skips registering the error listener
            // further down.
            if (classId == 0) {
                return;
            }
            // Worked example: schoolType 10, classId 5 and phone p give the second host followed
            // by gongxue/app/recipes/5/p. Every type other than 1 and 10 goes to the third host.
            if (schoolType == 1) {
                baseUrl = "http://portal-one.example/";
                recipesUrl = baseUrl + recipesPath + classId + "/" + phone;
                // The logged address stops at the class id and leaves out the phone segment.
                LogUtils.d("校园食谱->schoolType-" + schoolType, "-recipes=" + baseUrl + recipesPath + classId);
            } else if (schoolType == 10) {
                baseUrl = "http://portal-two.example/";
                recipesUrl = baseUrl + recipesPath + classId + "/" + phone;
                LogUtils.d("校园食谱->schoolType-" + schoolType, "-recipes=" + baseUrl + recipesPath + classId);
            } else {
                baseUrl = "http://portal-three.example/";
                recipesUrl = baseUrl + recipesPath + classId + "/" + phone;
                LogUtils.d("校园食谱->schoolType-" + schoolType, "-recipes=" + baseUrl + recipesPath + classId);
            }
        }

        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.error_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                // This reloads the address built in initView; nothing is recomputed, so changes to
                // the user data after the screen opened are not picked up.
                progressWebView.loadUrl(recipesUrl);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("校园食谱->initData_recipes=", baseUrl + recipesPath);
        // loadUrl receives whatever initView left in recipesUrl, including the empty string in the
        // early-exit cases.
        progressWebView.loadUrl(recipesUrl);
        progressWebView.addJavascriptInterface(new ShareJsBridge(), "share");
    }

    //JS交互分享
    public class ShareJsBridge {
        @JavascriptInterface
        public void back() {
            SchoolRecipesActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // Back moves within the page history while any exists; only after that does the default
        // handling close the activity.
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

}
