/*
 * Shows one home-page activity as a web page. initView reads the url and name extras and sets the
 * title, and initData loads the url with the progress bar on and exposes a JavaScript bridge. Back
 * steps through the page's history before leaving. A tap on the error image hides the error layout
 * and reloads the same url.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * @Describe: 首页活动H5页面
 * The caller passes the full page address in "activityUrl" (user parameters already appended)
 * and the activity's name in "activityName", shown as the title.
 */
public class HomeActivityH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    private String activityUrl;
    private String activityName;

    @Override
    protected void initView() {
        getIntentMessage();
        if (!TextUtils.isEmpty(activityName)) {
            setTitleText(activityName);
        } else {
            setTitleText("活动详情");
        }
        setTitleBack();
    }

    private void getIntentMessage() {
        Intent intent = getIntent();
        activityUrl = intent.getStringExtra("activityUrl");
        activityName = intent.getStringExtra("activityName");
    }

    @Override
    protected void initData() {
        LogUtils.d("活动->activityUrl=", "" + activityUrl);
        progressWebView.setShowProgress(true);
        progressWebView.loadUrl(activityUrl);
        //设置JS调用Android的接口
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            // A retry restores the web view and loads the starting url again, not the page the
            // user had navigated to.
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.loadUrl(activityUrl);
        }
    }

    /**
     * 拦截回退按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // With no history left, the key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Resumes the web view each time the screen returns to the foreground, before the
        // superclass's own onResume.
        progressWebView.onResume();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising_h5;
    }

    /**
     * @Describe: android和JS的互通
     */
    public class AndroidtoJs {

        //关闭当前页面
        @JavascriptInterface
        public void back() {
            // Page script calls this as share.back(); it closes the whole screen rather than
            // stepping back within the page.
            finish();
        }
    }

}
