/*
 * Shows the about-us web page in a ProgressWebView, switches to an error panel when loading fails,
 * and reloads when the error image is tapped. initView registers the error listener before
 * initData starts the first load, so a failure of that first load still reaches the panel. The
 * back key walks the web history before it leaves the screen.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.http.UrlConfig;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 关于我们：显示 UrlConfig.ABOUT_US 的网页
 */
public class AboutUsActivity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setTitleText("关于我们");
        setTitleBack();
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                // The error panel and the web view are shown one at a time; the retry branch in
                // onViewClicked reverses both settings before it reloads.
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl(UrlConfig.ABOUT_US);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv://重新加载
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(UrlConfig.ABOUT_US);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
