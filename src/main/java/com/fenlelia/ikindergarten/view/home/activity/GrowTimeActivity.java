/*
 * Shows the member's growth timeline web page with a back-enabled title. initView builds the
 * address from the user manager's phone, member id and school type and sets the error listener.
 * initData loads the page and registers a bridge named share whose back call closes the activity.
 * The hardware back key steps through web history first. A load error swaps the web view for an
 * error image, and tapping that image reloads the same address.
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
 * 成长时光
 */

public class GrowTimeActivity extends CommonActivity {
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;
    @BindView(R.id.error_iv)
    ImageView ivError;

    String hostUrl = "";
    String pagePath = "gongxue/app/growth/";
    String pendingUrl = "";
    String pendingParam = "";
    /**
     * Stays empty when the phone is empty or the member id is 0, and initData and the retry then
     * load the empty string.
     */
    String growTimeUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("成长时光");

        setTitleBack();
        // 地址格式：{host}gongxue/app/growth/{member_id}/{phone}
        String phone = UserManager.getInstance().getPhone();
        int id = UserManager.getInstance().getMember_id();
        int schoolType = UserManager.getInstance().getSchool_type();
        if (!TextUtils.isEmpty(phone)) {
            // A member id of 0 returns before the error listener below is set, so load errors then
            // do not show the error layout.
            if (id == 0) {
                return;
            }
            // Type 1 and type 10 each have their own host. Any other value, including 0, uses the
            // third host.
            if (schoolType == 1)
            {
                hostUrl = "http://wx.school-a.example/";
            } else if (schoolType == 10)
            {
                hostUrl = "http://i.school-b.example/";
            } else {
                hostUrl = "http://i.parent-app.example/";
            }
            // E.g. type 1, id 42 and phone "555" give the first host + gongxue/app/growth/42/555.
            growTimeUrl = hostUrl + pagePath + id + "/" + phone;
            if (schoolType == 1)
            {
                LogUtils.d("成长时光->schoolType-" + schoolType, "-growTimeUrl=" + growTimeUrl);
            } else if (schoolType == 10)
            {
                LogUtils.d("成长时光->schoolType-" + schoolType, "-growTimeUrl=" + growTimeUrl);
            } else {
                LogUtils.d("成长时光->schoolType-" + schoolType, "-growTimeUrl=" + growTimeUrl);
            }
        }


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
                // Reloads the address built in initView and does not read the user manager again.
                progressWebView.loadUrl(growTimeUrl);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // Consumes the back key only while the web view has history to return to. Otherwise the
        // key goes to the activity's normal handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();   // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        LogUtils.d("成长时光->initData_growTimeUrl=", growTimeUrl);
        progressWebView.loadUrl(growTimeUrl);
        // Pages reach the bridge below as the JavaScript object share.
        progressWebView.addJavascriptInterface(new GrowTimeJsBridge(), "share");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (progressWebView.canGoBack()) {

        }
    }


    /**
     * Its back method is called from page JavaScript on a WebView background thread and finishes
     * the activity.
     */
    public class GrowTimeJsBridge {
        /**
         * back
         */
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
