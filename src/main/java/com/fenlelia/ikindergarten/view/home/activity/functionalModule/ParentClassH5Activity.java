/*
 * Opens a parent-lesson H5 page whose query string is built from the logged-in user's data in
 * UserManager. initView reads the school type, account id, old id and phone, then builds and loads
 * the address, which the error retry reloads. The web view is paused in onStop, resumed in
 * onStart, and destroyed and set to null in onDestroy; that is why the back handlers check it for
 * null. A page can close the screen through share.back().
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * @Describe: 家长课堂-H5地址
 */

public class ParentClassH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    /**
     * Empty when the user's old id is 0; otherwise that id as text.
     */
    String studentOldId = "";

    /**
     * The prefix ends in "?" so that the parameters can follow directly.
     */
    private String host = "http://weixin.pkucollege.com/edushop/app/paid/?";
    private String account_id = "";
    private String phone = "";
    private String params = "";

    int school_type;
    int oldId;

    String parentClassUrl = "";

    @Override
    protected void initView() {
        setTitleText("家长课堂");
        progressWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Registered before the first load, so share is already visible to the first page.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

        school_type = UserManager.getInstance().getSchool_type();
        account_id = UserManager.getInstance().getAccountId();
        oldId = UserManager.getInstance().getOld_id();
        phone = UserManager.getInstance().getPhone();
        // An old id of 0 becomes an empty member_id: oldId 0 gives "member_id=", while 57 gives
        // "member_id=57".
        if (oldId == 0) {
            studentOldId = "";
        } else {
            studentOldId = oldId + "";
        }
        // Replaces a null account id with "", so string concatenation does not put "null" into the
        // URL.
        if (TextUtils.isEmpty(account_id)) {
            account_id = "";
        }

        // For example, school_type 2, account_id "a1", oldId 0 and phone "p" give host +
        // "school_type=2&account_id=a1&member_id=&phone=p".
        parentClassUrl = host + "school_type=" + school_type + "&account_id=" + account_id + "&member_id=" + studentOldId + "&phone=" + phone;
        progressWebView.loadUrl(parentClassUrl);
        LogUtils.e("家长课堂-URL--", host);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_click_back:
                goBack();
                break;
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(parentClassUrl);
                break;
        }
    }

    /**
     * The null check matters because onDestroy sets progressWebView to null.
     */
    private void goBack() {
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressWebView != null) {
            // Destroys the WebView and clears the field, so any later back handling takes the
            // finish path.
            progressWebView.destroy();
            progressWebView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressWebView != null) {
            progressWebView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (progressWebView != null) {
            progressWebView.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (progressWebView != null && progressWebView.canGoBack()) {//点击手机上的返回键，返回上一层
            progressWebView.goBack();
        } else {
            finish();
            // Any exception thrown by super.onBackPressed after finish is caught and dropped.
            try {
                super.onBackPressed();
            }catch (Exception e){}
        }
    }

    /**
     * @Describe: android和JS的互通
     */
    public class AndroidtoJs {

        //关闭当前页面
        @JavascriptInterface
        public void back() {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_class;
    }

}
