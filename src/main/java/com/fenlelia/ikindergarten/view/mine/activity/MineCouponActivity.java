/*
 * Shows the user's coupon page from a web shop in a ProgressWebView, with a retry view and in-page
 * back navigation. initView reads account_id and member_id from the starting Intent. initData
 * builds the URL from these and from the school type and phone number held by the UserManager
 * singleton, loads it, and exposes AndroidtoJs under the name "share" so the page can close the
 * activity. The views are set by MineCouponActivity_ViewBinding.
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
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class MineCouponActivity extends CommonActivity {
    /**
     * This is kept only for getIntentMessage to read extras from.
     */
    private Intent intent;
    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_coupon;
    }


    String findMineCouponUrl = "";
    String account_id = "";
    /**
     * getStringExtra returns null for an absent extra, which then appears as "null" in the URL.
     */
    String member_id = "";

    @Override
    protected void initView() {
        getIntentMessage();
    }

    /*

    接收意图MESSAGE

     */
    private void getIntentMessage() {
        intent = getIntent();
        account_id = intent.getStringExtra("account_id");//得到账户ID
        member_id = intent.getStringExtra("member_id");//得到会员ID
        LogUtils.d("【我的代金券】-接intent", "account_id=" + account_id + "member_id=" + member_id);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv://加载失败的布局
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                // The retry reloads the URL built in initData, so it relies on initData having
                // run.
                progressWebView.loadUrl(findMineCouponUrl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // Both conditions must hold; a back press with no page history goes to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {

            progressWebView.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // UserManager is read at load time. Example: account_id "12" and member_id "34" give
        // "account_id=12&&member_id=34&school_type=" followed by the school type, then "&phone="
        // followed by the phone number.
        findMineCouponUrl = "https://weixin.shop.example/edushop/app/mycoupon/?account_id=" + account_id + "&&member_id=" + member_id + "&school_type=" + UserManager.getInstance().getSchool_type()+"&phone="+UserManager.getInstance().getPhone();

        LogUtils.d("我的代金券->", findMineCouponUrl);
        progressWebView.loadUrl(findMineCouponUrl);

        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    public class AndroidtoJs {

        //定义JS需要调用的方法

        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void back() {
            // Page scripts trigger this with window.share.back(); the qualified this names the
            // enclosing activity explicitly.
            MineCouponActivity.this.finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }
}
