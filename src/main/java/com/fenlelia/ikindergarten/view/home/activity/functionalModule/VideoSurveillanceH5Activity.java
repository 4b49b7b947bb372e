/*
 * Shows a camera list web page for the current user. While the page plays full-screen video, the
 * video is moved into a separate container and the orientation is flipped. initView installs two
 * clients. The WebViewClient hands URLs with certain scheme prefixes to other apps, and the chrome
 * client swaps the web view for flVideoContainer while a custom view is shown. initData builds
 * cameraClassUrl from UserManager and loads it. The back key, back press and title back button all
 * step through web history before closing.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class VideoSurveillanceH5Activity extends CommonActivity {
    ProgressWebView webView;
    FrameLayout flVideoContainer;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    /**
     * Base address ending in '?', so urlParam is appended directly.
     */
    String host = "https://saas.kindergarten.example/api/getCameraApiList?";
    String urlParam = "";
    String cameraClassUrl = "";

    @Override
    protected int getLayoutId() {
        // The screen starts locked to portrait. fullScreen changes the orientation later while
        // video is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏设置
        return R.layout.activity_video_surveillance;
    }

    @Override
    protected void initView() {
        setTitleText("视频监控");
        setTitleBack();
        initWebView();
    }

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.d("视频监控->shouldOverrideUrlLoading=url", s);
                // Matching URLs are opened with a VIEW intent, and true is returned so the web
                // view does not load them. Other URLs return false and load in place. If starting
                // the intent throws, the error is logged and true is still returned.
                if (s.startsWith("weixin://wap/pay?") || s.startsWith("alipay") || s.startsWith("wechat")) {
                    try {
                        Uri uri = Uri.parse(s);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.d("视频监控->shouldOverrideUrlLoading=printStackTrace", e.getMessage());
                        e.printStackTrace();

                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                LogUtils.d("视频监控->onPageStarted=s", s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtils.d("视频监控->onPageFinished=url=", s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            }
        });

        webView.setWebChromeClient(new MyWebChromeClient());
    }

    private class MyWebChromeClient extends WebChromeClient {
        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            //设置全屏状态
            Log.i("ToVmp", "onShowCustomView");
            // fullScreen flips against the current orientation, so entering video from portrait
            // turns to landscape.
            fullScreen();
            webView.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            //将系统view添加到内自定义的FrameLayout里
            flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            // Calling fullScreen again flips back, for example from landscape to portrait. This
            // relies on onShowCustomView having switched the orientation first.
            fullScreen();
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Removes the video view added in onShowCustomView, so the container is empty for the
            // next one.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    private void fullScreen() {
        // Landscape requests portrait. Any other orientation, portrait or undefined, requests
        // landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        } else {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        }

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        String phone = UserManager.getInstance().getPhone();
        // Example: member id 34, phone 555 and student id 12 give
        // user_id=34&phone=555&member_id=12. The student id is sent as member_id.
        urlParam = "user_id=" + UserManager.getInstance().getMember_id() + "&phone=" + phone + "&member_id=" + UserManager.getInstance().getStudent_id();
        cameraClassUrl = host + urlParam;
        LogUtils.d("视频监控->initData=", cameraClassUrl);
        webView.loadUrl(cameraClassUrl);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The title back button matches onBackPressed: it goes back in web history if it can,
            // otherwise it finishes.
            case R.id.title_click_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", webView.canGoBack() + "");
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {      //表示按返回键
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passes the activity pause on to the web view so the page can suspend its work while
        // hidden. onResume below undoes this.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class's teardown runs.
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * 手机横屏时候隐藏状态栏
     *
     * @param newConfig 配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape puts the window in full screen, hiding the status bar, and any other
        // orientation restores it. Each branch clears the opposite flag first so the two flags
        // never apply together.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

}
