/*
 * Shows an H5 page in a ProgressWebView, taking the page address and title from the
 * "advertisingUrl" and "advertisingTitle" Intent extras. initView reads the extras first so that
 * the title can fall back to fixed text when none was passed. On API 23 and above it then asks for
 * a batch of runtime permissions under request code 123. initData loads the page and registers
 * AndroidtoJs under the JavaScript name "share", so the page can log a share request or close the
 * screen. The back key walks the web history before leaving, and tapping the error image reloads
 * the same address.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Describe: 首页广告H5页面
 */

public class HomeAdvertisingActivity extends CommonActivity {

    /**
     * Assigned by HomeAdvertisingActivity_ViewBinding from R.id.progressWebView; the binding
     * requires this view to be present in the layout.
     */
    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    View titleView;

    String phone = "", type = "", studentOldId = "";

    private Intent intent;
    /**
     * Null when the "advertisingUrl" extra is absent, because getStringExtra returns null for a
     * missing key; both the first load and the retry use this value.
     */
    private String advertisingUrl;
    private String advertisingTitle;

    @Override
    protected void initView() {
        // Must run before the title check below, since it is what fills advertisingTitle.
        getIntentMessage();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank title extra both
        // fall back to the fixed title text.
        if (!TextUtils.isEmpty(advertisingTitle)) {
            setTitleText(advertisingTitle);
        } else {
            setTitleText("活动详情");
        }
        setTitleBack();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The grant results only reach the pass-through onRequestPermissionsResult below; page
            // loading does not wait for them.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    private void getIntentMessage() {
        intent = getIntent();
        advertisingUrl = intent.getStringExtra("advertisingUrl");
        advertisingTitle = intent.getStringExtra("advertisingTitle");
    }

    @Override
    protected void initData() {
        progressWebView.setShowProgress(true);
        progressWebView.loadUrl(advertisingUrl);
        //设置JS调用Android的接口
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                // Retry path: hides the error layout, shows the web view again and reloads
                // advertisingUrl.
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(advertisingUrl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // If the back key is pressed while web history exists, the view steps back one page and
        // the event is consumed so the activity stays open; in every other case the superclass
        // handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so this one flag is shared by every instance of the activity and outlives any single
     * one.
     */
    private static Boolean isExit = false;

    /**
     * The first call sets isExit and shows a toast; a Timer clears the flag again after 2000 ms. A
     * second call inside that window finishes the activity and ends the process.
     */
    private void exitBy2Click() {
        Timer timer = null;
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            };
            timer = new Timer();
            timer.schedule(task, 2000L); // 2秒后取消退出状态
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        progressWebView.onResume();
        super.onResume();
    }

    /**
     * @Describe: android和JS的互通
     */
    public class AndroidtoJs {

        //定义JS需要调用的方法，被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void shareAndroid(String text, String url, String bookName) {
            // Only writes the three arguments, joined, to the log under the tag "tag"; nothing is
            // shared from here.
            Log.i("tag", text + url + bookName);
        }

        //关闭当前页面
        @JavascriptInterface
        public void back() {
            // Bridge methods are called on WebView's JavaScript thread, not the UI thread; this
            // one closes the activity.
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain progressWebView, error_iv, load_error_layout and title, because
        // the binding looks each of them up as required.
        return R.layout.activity_advertising_h5;
    }

}
