/*
 * Shows a web page whose address arrives as the "url" extra of the launching intent, inside a
 * ProgressWebView with a retry overlay. initView reads the extra and, on Android 6.0 and later,
 * asks for a batch of runtime permissions. initData then loads the page, exposes a "share"
 * JavaScript bridge and installs an error listener that swaps the web view for the error layout.
 * Tapping the error image reverses that swap and reloads the same url, and the back key walks the
 * page history before falling back to the default behaviour.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页-活动中心
 */
public class HomeActivityCenterActivity extends CommonActivity {

    /**
     * These views are assigned by HomeActivityCenterActivity_ViewBinding, which is why they are
     * package-visible rather than private; they become null again after unbind.
     */
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;

    private Intent intent;
    String baseUrl = "";
    String path = "";

    String pendingUrl = "";

    private static Boolean exitPending = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        // This must run before initData, which loads url. If the intent carries no "url" extra,
        // url becomes null.
        readUrlFromIntent();
        //6.0以上版本动态获取系统权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code 123 is never checked: onRequestPermissionsResult below only
            // forwards to the superclass, so the page loads whatever the user answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    /**
     * The target page address is set once from the intent and reused unchanged by the retry click
     * in onViewClicked.
     */
    String url = "";

    private void readUrlFromIntent() {
        intent = getIntent();
        url = intent.getStringExtra("url");
    }

    /**
     * 加载网页
     */
    @Override
    protected void initData() {
        progressWebView.loadUrl(url);
        // Page scripts reach ShareJsBridge under the global name share, for example share.back().
        progressWebView.addJavascriptInterface(new ShareJsBridge(), "share");
        // On a load failure the web view is hidden and the error layout shown; onViewClicked
        // undoes exactly these two visibility changes.
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });
    }

    //JS交互分享
    public class ShareJsBridge {
        @JavascriptInterface
        public void shareAndroid(String title, String desc, String link) {
            // The method only logs the three arguments, concatenated, under the tag "tag".
            Log.i("tag", title + desc + link);
        }

        @JavascriptInterface
        public void back() {
            // This lets the page itself close the activity, for example from an in-page back
            // button.
            HomeActivityCenterActivity.this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.error_iv})
    public void onViewClicked(View view) {
        // Only error_iv is wired to this handler in the binder, so the switch has a single case.
        switch (view.getId()) {
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(url);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // A back press that can be used inside the page history is consumed here by returning
        // true. Otherwise, and for every other key, the default handling runs; for back, that
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            // 返回上一页面
            progressWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exitOnBackPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * The web view is resumed before super.onResume, so it is already active when the activity
     * finishes resuming.
     */
    @Override
    protected void onResume() {
        /**设置恢复webview的状态**/
        progressWebView.onResume();
        super.onResume();
    }

}
