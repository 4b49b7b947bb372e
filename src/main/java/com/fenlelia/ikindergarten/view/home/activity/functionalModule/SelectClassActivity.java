/*
 * Shows a web page for the signed-in user's student and member ids, and lets that page dial a
 * number or close the screen through JavaScript bridges. initView builds findUrl from UserManager,
 * loads it, and registers the bridge objects under the names "android" and "share". initData and a
 * tap on the error image load the same URL again. Stopping the activity reloads the page.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SelectClassActivity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    /**
     * Path appended after the base address. It ends with '?' so the query parameters can follow
     * directly.
     */
    private String host = "characteristicCourses/choiceCharacteristic.html?";
    private String findUrl = "";

    private String account_id = "";
    private String phone = "";

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Only error_iv is handled here. Any other id does nothing.
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(findUrl);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        progressWebView.setShowProgress(true);
        progressWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        int student_id = UserManager.getInstance().getStudent_id();
        int member_id = UserManager.getInstance().getMember_id();
        // Example: student_id 12 and member_id 34 give a URL ending in
        // choiceCharacteristic.html?student_id=12&account_id=34. The member id is sent under the
        // account_id name.
        findUrl = "https://icenter.kindergarten.example/" + host + "student_id=" + student_id + "&account_id=" + member_id;

        progressWebView.loadUrl(findUrl);
        LogUtils.d("findUrl", "lazyLoad>" + findUrl);
        progressWebView.addJavascriptInterface(new CallAndroidPhone(), "android");
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl(findUrl);
    }

    public class CallAndroidPhone {
        @JavascriptInterface
        public void callPhone(String phone) {
            // Page script reaches this as android.callPhone(number). The number is passed
            // unchanged into a tel: URI.
            intentPhone(phone);
        }
    }

    public void intentPhone(String phone) {
        LogUtils.d("intentPhone--", phone);
        Intent phoneIntent = new Intent(
                "android.intent.action.DIAL");
        // 设置data
        phoneIntent.setData(Uri.parse("tel:" + phone));
        // 跳转到拨号界面，同时传递电话号码
        startActivity(phoneIntent);
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            // Page script calls share.back() to close this activity.
            finish();
        }
    }
}
