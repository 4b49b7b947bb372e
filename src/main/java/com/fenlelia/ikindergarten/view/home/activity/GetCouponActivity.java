/*
 * Shows a coupon web page in a ProgressWebView, with a query built from four intent extras: phone,
 * school_type, account_id and member_id. Page script can call back() on an object registered under
 * the name share to close the activity. The hardware back key walks the web history first. Tapping
 * the error image hides the error layout and reloads the same URL. The view fields are assigned by
 * GetCouponActivity_ViewBinding.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class GetCouponActivity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    private Intent intent;
    private String baseUrl = "http://coupon.example/edushop/app/draw/?";
    private String getCouponUrl = "";
    /**
     * Parameters are joined with this separator rather than a single ampersand, e.g. phone=123
     * then school_type=1 becomes phone=123&&school_type=1.
     */
    private String paramsTag = "&&";
    private String phone = "";
    private String school_type = "";
    private String account_id = "";
    private String member_id = "";

    @Override
    protected void initView() {
        getIntentMessage();
    }


    private void getIntentMessage() {
        intent = getIntent();
        // Missing extras come back as null, and string concatenation turns a null into the text
        // null in the URL.
        phone = intent.getStringExtra("phone");
        school_type = intent.getStringExtra("school_type");
        account_id = intent.getStringExtra("account_id");
        member_id = intent.getStringExtra("member_id");
        LogUtils.d("点击领取代金券getIntentMessage-","/phone="+phone+
                "/school_type="+school_type+ "/account_id="+account_id+"/member_id="+member_id);
    }

    @Override
    protected void initData() {
        getCouponUrl = baseUrl +
                "phone=" + phone +
                paramsTag + "school_type=" + school_type +
                paramsTag + "account_id=" + account_id +
                paramsTag + "member_id=" + member_id;
        LogUtils.d("点击领取代金券URL-",getCouponUrl);
        progressWebView.loadUrl(getCouponUrl);
        // Page JavaScript reaches AndroidtoJs through the name share, so share.back() finishes
        // this activity.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_coupon;
    }

    /**
     * Only error_iv is handled; it shows the web view again and rebuilds the URL from the same
     * fields initData used.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                getCouponUrl = baseUrl +
                        "phone=" + phone +
                        paramsTag + "school_type=" + school_type +
                        paramsTag + "account_id=" + account_id +
                        paramsTag + "member_id=" + member_id;
                LogUtils.d("点击领取代金券URL-",getCouponUrl);
                progressWebView.loadUrl(getCouponUrl);
                break;
        }

    }


    /**
     * Only methods annotated with JavascriptInterface are callable from page script.
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            GetCouponActivity.this.finish();
        }
    }
    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown",progressWebView.canGoBack()+"");
        // With web history present, the back key goes back one page and consumes the event;
        // otherwise default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void  onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }
}
