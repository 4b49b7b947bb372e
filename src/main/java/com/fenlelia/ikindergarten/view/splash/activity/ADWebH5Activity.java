/*
 * Shows the splash advertisement's web page, then continues to the screen the splash would have
 * opened. initView reads the URL and the destination from the intent and wires the back arrow and
 * the error view. initData loads the page. The back arrow and the back key both end in
 * intoActivity, which starts the next screen and closes this one.
 */
package com.fenlelia.ikindergarten.view.splash.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.OfficialWebsiteActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 广告详情页：显示闪屏广告的网页，返回时按闪屏页的去向继续（登录页、微官网或主页）
 */
public class ADWebH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    /**
     * Set from the intent in initView and reused by the retry tap.
     */
    private String adWebUrl = "";
    // "Login" when the splash screen would have gone to the login page
    private String intoType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_web_h5;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        adWebUrl = intent.getStringExtra("adWebUrl");
        intoType = intent.getStringExtra("intoType");
        LogUtils.d("【广告详情】-接intent", "adWebUrl=" + adWebUrl + "/intoType=" + intoType);
        setTitleText("广告详情");
        // The back arrow leaves the advertisement the same way as the back key.
        findViewById(R.id.title_click_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoActivity();
            }
        });
        // A failed load swaps the page for the error layout. Tapping error_iv runs onViewClicked,
        // which swaps back and reloads.
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl(adWebUrl);
    }

    /**
     * ADWebH5Activity_ViewBinding wires this to error_iv; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv://重新加载
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(adWebUrl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the page's own history. Only on its first page does back
            // leave the advertisement.
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
            } else {
                intoActivity();
            }
            // Returning true consumes the key, so the default back handling never closes the
            // activity without starting the next screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳到闪屏页本该去的页面
     */
    private void intoActivity() {
        if ("Login".equals(intoType)) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else if (UserManager.getInstance().getIdentity_id() == 6) {//六代表分享的微官网
            startActivity(new Intent(activity, OfficialWebsiteActivity.class));
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }
        // Finishing removes the advertisement from the back stack, so back on the next screen does
        // not return here.
        finish();
    }
}
