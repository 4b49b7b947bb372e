/*
 * Shows a physical-exam report list page for the current member and student, with a JavaScript
 * bridge the page can use to close the screen. initView builds tijianUrl from UserManager.
 * initData depends on that value: it loads the URL and registers the bridge under "share". Tapping
 * the error image hides the error layout and reloads the URL, and the back key walks web history
 * before leaving.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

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

public class TiJianReportH5Activity extends CommonActivity {
    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    /**
     * JS注入
     */
    public class AndroidtoJs {
        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void back() {
            finish();
        }
    }

    String tijianUrl = "";

    @Override
    protected void initView() {
        setTitleText("体检报告");
        setTitleBack();
        progressWebView.setShowProgress(true);
        // Example: member id 34 and student id 12 give a query of account_id=34&sid=12. The member
        // id is sent under account_id.
        tijianUrl = "https://saas.kindergarten.example/tijian_list?account_id=" + UserManager.getInstance().getMember_id() + "&sid=" + UserManager.getInstance().getStudent_id();
        LogUtils.d("体检报告->tijianUrl-", tijianUrl);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Only error_iv is handled. Other ids fall through with no effect.
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(tijianUrl);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("体检报告->initData_=", tijianUrl);
        // tijianUrl is empty until initView has run, so this load relies on initView being called
        // first.
        progressWebView.loadUrl(tijianUrl);
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {      //表示按返回键
            progressWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

}
