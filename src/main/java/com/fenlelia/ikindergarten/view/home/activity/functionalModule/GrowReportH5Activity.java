/*
 * Shows a student's growth report list as a web page in a ProgressWebView. initView builds the
 * address from the member and student ids in UserManager. initData loads it and registers
 * AndroidtoJs as share so the page can close the screen. Tapping the error image hides the error
 * layout and reloads, and back presses walk back through web history before leaving.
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

public class GrowReportH5Activity extends CommonActivity {


    ProgressWebView progressWebView;
    ImageView ivError;

    RelativeLayout layoutLoadError;

    /**
     * Holds its initial empty value until initView sets it; initData and the retry click load
     * whatever it holds.
     */
    String growReportUrl = "";

    @Override
    protected void initView() {
        setTitleText("成长报告");
        setTitleBack();

        int account_id = UserManager.getInstance().getMember_id();
        int sid = UserManager.getInstance().getStudent_id();

        // With member 8 and student 42 this gives ...growth_list?account_id=8&sid=42.
        growReportUrl = "https://saas.portal.example/growth_list?account_id=" + account_id + "&sid=" + sid;

        LogUtils.d("成长报告->growTimeUrl-", growReportUrl);

    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.loadUrl(growReportUrl);

        }
    }


    @Override
    protected void initData() {

        LogUtils.d("成长报告->initData_=", growReportUrl);

        progressWebView.loadUrl(growReportUrl);
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

    }


    /**
     * 拦截回退按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // Returning true keeps the activity open while the page has history to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }


    /**
     * Page script calls back() on the object named share to finish the activity.
     */
    public class AndroidtoJs {

        @JavascriptInterface
        public void back() {
            finish();
        }
    }


}
