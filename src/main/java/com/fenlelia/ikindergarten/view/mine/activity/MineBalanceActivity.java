/*
 * Shows the user's balance page from a web shop in a ProgressWebView, with a retry view and
 * in-page back navigation. initView reads account_id and member_id from the starting Intent.
 * initData adds them to baseUrl as query parameters, loads the result and exposes AndroidtoJs to
 * page scripts under the name "share", so the page can close the activity. The views come from
 * MineBalanceActivity_ViewBinding.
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
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class MineBalanceActivity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_balance;
    }
    private Intent intent;
    String baseUrl="https://weixin.shop.example/edushop/app/yue/?";
    String findMineBalanceUrl = "";
    /**
     * These defaults are replaced in getIntentMessage; getStringExtra returns null for an absent
     * extra, and the URL then contains the text "null".
     */
    String account_id = "";
    String member_id = "";
    @Override
    protected void initView() {

        getIntentMessage();
    }

    /**
     * 接收意图MESSAGE
     */
    private void getIntentMessage() {
        intent = getIntent();
        account_id = intent.getStringExtra("account_id");//得到账户ID
        member_id = intent.getStringExtra("member_id");//得到会员ID
        LogUtils.d("【我的代金券】-接intent", "account_id="+account_id + "member_id="+member_id);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv://加载失败的布局
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                // The retry reuses the URL built in initData, so it relies on initData having run.
                progressWebView.loadUrl(findMineBalanceUrl);
                break;
        }
    }
    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", ""+ progressWebView.canGoBack());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key so the page steps back in its history; with no
            // history left, the key falls through to the default handling.
            if (progressWebView.canGoBack()){
                progressWebView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initData() {
            // Example: account_id "12" and member_id "34" produce baseUrl followed by
            // "account_id=12&&member_id=34".
            findMineBalanceUrl = baseUrl + "account_id=" + account_id + "&&member_id=" + member_id;
            LogUtils.d("我的余额->initData_recipes=", findMineBalanceUrl);
            progressWebView.loadUrl(findMineBalanceUrl);
            progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");


    }

    public class AndroidtoJs {

        //定义JS需要调用的方法

        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void back() {
            // Page scripts trigger this with window.share.back().
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }
}
