/*
 * Shows an electronic course page by loading a fixed auto-login address with the session phone
 * appended. initView sets the title bar, reads the phone and installs the error listener. initData
 * loads the page and registers a share bridge whose back call finishes the activity. The back key
 * steps through web history before the activity handles it, and tapping the error image reloads
 * the same address.
 */
package com.fenlelia.ikindergarten.view.home.activity;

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
 * 电子课程
 */

public class EleCourseActivity extends CommonActivity {
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;
    @BindView(R.id.error_iv)
    ImageView ivError;
    String hostUrl = "";
    /**
     * Read once in initView and reused by initData and by the retry.
     */
    String phone = "";
    /**
     * The phone is appended after the trailing slash, e.g. phone "555" gives the base + 555. An
     * empty phone loads the bare base address.
     */
    String autoLoginUrl = "http://courses.parent-app.example/weixin/user/autologin/";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("电子课程");
        initTitleBar();
        phone = UserSession.getInstance().getPhone();

        /**
         * 自定义错误图片监听
         */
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
                // Rebuilds the address from the phone read in initView, not from a new session
                // read.
                progressWebView.loadUrl(autoLoginUrl + phone);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtil.log("电子课程->initData_recipes=", autoLoginUrl);
        progressWebView.loadUrl(autoLoginUrl + phone);
        progressWebView.addJavascriptInterface(new EleCourseJsBridge(), "share");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.log("onKeyDown", "" + progressWebView.canGoBack());
        // Consumes the back key only while the web view has history. Otherwise the key goes to the
        // activity's normal handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();   // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its back method is called from page JavaScript as share.back() on a WebView background
     * thread and ends the activity.
     */
    public class EleCourseJsBridge {
        /**
         * back
         */
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
