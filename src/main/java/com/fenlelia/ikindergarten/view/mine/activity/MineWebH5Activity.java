/*
 * Loads a page under UrlConfig.icenter_hostUrl whose relative address and title come from the
 * launching intent, with the same error panel and retry as the about-us screen. initView reads the
 * extras and registers the error listener. initData then builds webUrl, loads it and exposes a
 * bridge object to page scripts. The retry and the back key reuse webUrl and the web history.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.http.UrlConfig;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * "我的"里的网页（如课程历史）：extra urlApi 是页面的相对地址（以 '?' 结尾），titleApi 是标题。
 * The page gets the current child and account appended, and can close the screen through the
 * "share" bridge's back().
 */
public class MineWebH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    private String urlApi = "";
    private String titleApi = "";
    /**
     * Full address built once in initData and reused by the retry.
     */
    private String webUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_web_h5;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        urlApi = intent.getStringExtra("urlApi");
        titleApi = intent.getStringExtra("titleApi");
        setTitleText(titleApi);
        setTitleBack();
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
        // urlApi ends in '?', e.g. class_history.html?student_id=5&account_id=9
        webUrl = UrlConfig.icenter_hostUrl + urlApi + "student_id=" + UserManager.getInstance().getStudent_id()
                + "&account_id=" + UserManager.getInstance().getMember_id();
        LogUtils.d("【我的网页】", webUrl);
        progressWebView.loadUrl(webUrl);
        // Page scripts reach the bridge as the global object share, so share.back() closes this
        // screen.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv://重新加载
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(webUrl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history and leaves the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
