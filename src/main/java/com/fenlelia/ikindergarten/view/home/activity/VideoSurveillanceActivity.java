/*
 * Shows a class camera page in a web view titled "视频监控". initView first configures the web view
 * for media playback and fitting the page to the screen. It then builds cameraClassUrl from the
 * phone, class id and school type held by UserManager, using the same three-host choice as the
 * recipes screen, and installs the error listener. initData loads that url and registers a "share"
 * bridge whose only method closes the screen; it relies on initView having built the url. The
 * error image reloads the page, and the back key steps through the page history first.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebSettings;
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
 * 视频监控WebView
 */

public class VideoSurveillanceActivity extends CommonActivity {

    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;

    String baseUrl = "";
    /**
     * A fixed path placed between the host and the class-id and phone segments.
     */
    String cameraClassPath = "gongxue/app/camera_class/";

    String tempUrl = "";
    String extraUrl = "";
    /**
     * This stays empty unless the phone is non-empty and classId is non-zero.
     */
    String cameraClassUrl = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("视频监控");
        setTitleBack();

        // These settings are applied in initView, before initData calls loadUrl, so they already
        // apply to the first page.
        progressWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        progressWebView.getSettings().setAllowFileAccess(true);
        progressWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        progressWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // This lets the page start video playback without a user tap.
        progressWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Cached resources are used whenever present, even if expired, and the network only when
        // nothing is cached, so a retry may serve cached content.
        progressWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持javascript
        progressWebView.getSettings().setJavaScriptEnabled(true);
        //支持Dom Storage
        progressWebView.getSettings().setDomStorageEnabled(true);
        // A wide viewport together with overview mode shows the page zoomed out to fit the screen
        // width.
        progressWebView.getSettings().setUseWideViewPort(true);
        progressWebView.getSettings().setLoadWithOverviewMode(true);
        progressWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        String phone = UserManager.getInstance().getPhone();
        int classId = UserManager.getInstance().getClass_id();
        int schoolType = UserManager.getInstance().getSchool_type();

        // With no phone, no branch runs and cameraClassUrl stays empty; the error listener is
        // still set.
        if (!TextUtils.isEmpty(phone)) {
            // Returning here leaves cameraClassUrl empty and also skips registering the error
            // listener below.
            if (classId == 0) {
                return;
            }
            // Worked example: schoolType 1, classId 7 and phone p give the first host followed by
            // gongxue/app/camera_class/7/p. Types other than 1 and 10 use the third host.
            if (schoolType == 1) {
                baseUrl = "http://portal-one.example/";
                cameraClassUrl = baseUrl + cameraClassPath + classId + "/" + phone;
                // The logged address leaves out the phone segment.
                LogUtils.d("视频监控->schoolType-" + schoolType, "-cameraClassUrl=" + baseUrl + cameraClassPath + classId);
            } else if (schoolType == 10) {
                baseUrl = "http://portal-two.example/";
                cameraClassUrl = baseUrl + cameraClassPath + classId + "/" + phone;
                LogUtils.d("视频监控->schoolType-" + schoolType, "-cameraClassUrl=" + baseUrl + cameraClassPath + classId);
            } else {
                baseUrl = "http://portal-three.example/";
                cameraClassUrl = baseUrl + cameraClassPath + classId + "/" + phone;
                LogUtils.d("视频监控->schoolType-" + schoolType, "-cameraClassUrl=" + baseUrl + cameraClassPath + classId);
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
                // The retry reloads the address built in initView without rebuilding it.
                progressWebView.loadUrl(cameraClassUrl);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("视频监控->initData_cameraClassUrl=", baseUrl + cameraClassPath);
        // The url loaded here is the one initView produced, which may be empty.
        progressWebView.loadUrl(cameraClassUrl);
        progressWebView.addJavascriptInterface(new ShareJsBridge(), "share");
    }

    //JS交互分享
    public class ShareJsBridge {
        @JavascriptInterface
        public void back() {
            VideoSurveillanceActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // Back is consumed while the page has history; after that, the default handling closes the
        // activity.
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
