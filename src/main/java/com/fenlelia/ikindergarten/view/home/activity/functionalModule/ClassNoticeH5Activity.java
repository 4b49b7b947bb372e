/*
 * Loads a class-notice web page for the signed-in user and picks the server from the school type.
 * initView builds the address from the phone number, old id and school type in UserManager.
 * initData loads it and registers AndroidtoJs as share so the page can close the screen. The error
 * image reloads the same address, and back presses step through web history before leaving.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.text.TextUtils;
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

public class ClassNoticeH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;

    RelativeLayout layoutLoadError;
    String host = "";
    /**
     * Path placed after whichever host initView picks; it ends in a slash, so the old id follows
     * directly.
     */
    String url = "gongxue/app/Class_inform/";

    String student_old_id = "";
    String user_phone = "";
    /**
     * Keeps its initial value when the phone number is empty, because initView builds the address
     * only when a phone is present; initData and the retry click then load that value.
     */
    String classNoticeUrl = "";

    @Override
    protected void initView() {

        String user_phone = UserManager.getInstance().getPhone();

        int old_id = UserManager.getInstance().getOld_id();
        int schoolType = UserManager.getInstance().getSchool_type();

        // No address is built without a phone number, since the phone forms the last path segment.
        if (!TextUtils.isEmpty(user_phone)) {

            // the host depends on the school type
            if (schoolType == 1) {

                host = "http://wx.school-one.example/";

                // For old id 15 and phone p this gives the host followed by
                // gongxue/app/Class_inform/15/p.
                classNoticeUrl = host + url + old_id + "/" + user_phone;

                LogUtils.d("班级通知->schoolType-" + schoolType, "-ClassNotice=" + classNoticeUrl);


            } else if (schoolType == 10) {

                host = "http://app.school-two.example/";
                classNoticeUrl = host + url + old_id + "/" + user_phone;

                LogUtils.d("班级通知->schoolType-" + schoolType, "-ClassNotice=" + classNoticeUrl);

            } else {

                // Every school type other than 1 and 10 uses this host.
                host = "http://app.portal-legacy.example/";
                classNoticeUrl = host + url + old_id + "/" + user_phone;

                LogUtils.d("班级通知->schoolType-" + schoolType, "-Class_inform=" + classNoticeUrl);
            }

        }


    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.loadUrl(classNoticeUrl);

        }
    }

    /**
     * 拦截回退按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // While the page has history the back key goes back one page and is consumed; otherwise
        // the base class handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {


        LogUtils.d("班级通知->initData=", classNoticeUrl);

        progressWebView.loadUrl(classNoticeUrl);
        // Page script reaches AndroidtoJs through the name share.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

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
     * back() is exposed to page script and finishes the activity.
     */
    public class AndroidtoJs {

        @JavascriptInterface
        public void back() {
            finish();
        }
    }


}
