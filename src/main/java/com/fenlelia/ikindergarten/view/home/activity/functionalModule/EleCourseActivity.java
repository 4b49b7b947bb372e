/*
 * Shows electronic course pages in a ChromeWebView and logs the user in by appending the phone
 * number to a fixed autologin address. initView reads the phone and installs an error listener
 * that swaps the web view for the error layout. Tapping the error image swaps them back and
 * reloads. initData loads the address and registers AndroidtoJs as share, and back presses step
 * through web history first.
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
import com.fenlelia.ikindergarten.weight.ChromeWebView;

public class EleCourseActivity extends CommonActivity {


    ChromeWebView chromeWebView;
    ImageView ivError;

    RelativeLayout layoutLoadError;

    String student_old_id = "";


    String user_phone = "";


    /**
     * Ends in a slash and the phone is appended directly, so phone p gives
     * .../weixin/user/autologin/p.
     */
    String url = "http://courses.portal.example/weixin/user/autologin/";


    @Override
    protected void initView() {

        setTitleText("电子课程");
        setTitleBack();

        user_phone = UserManager.getInstance().getPhone();


        // When the web view reports an error through this listener, the error layout replaces it;
        // onViewClicked reverses both visibility changes.
        chromeWebView.setOnErrorLinstener(new ChromeWebView.OnErrorLinstener() {
            @Override
            public void showErrorPage() {
                layoutLoadError.setVisibility(View.VISIBLE);
                chromeWebView.setVisibility(View.GONE);
            }
        });

    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            chromeWebView.setVisibility(View.VISIBLE);
            chromeWebView.loadUrl(url + user_phone);

        }
    }


    @Override
    protected void initData() {
        // Only the base address is logged; the phone is added to the URL that is actually loaded
        // on the next line.
        LogUtils.d("电子课程->initData_recipes=", url);

        chromeWebView.loadUrl(url + user_phone);
        chromeWebView.addJavascriptInterface(new AndroidtoJs(), "share");

    }


    /**
     * 拦截回退按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + chromeWebView.canGoBack());
        // The key is consumed only while the web view can go back; otherwise the base class
        // handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && chromeWebView.canGoBack()) {
            chromeWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_elecourse;
    }


    /**
     * Exposed to page script as share; back() finishes the activity.
     */
    public class AndroidtoJs {

        @JavascriptInterface
        public void back() {
            finish();
        }
    }


}
