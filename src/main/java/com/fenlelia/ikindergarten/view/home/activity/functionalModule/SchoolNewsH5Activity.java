/*
 * Shows the school-news web page for the signed-in user. initView reads the phone, child id and
 * school type from UserManager and builds the address. initData loads that address, so it depends
 * on initView having run first, and registers a "share" bridge whose back() closes the activity.
 * The back key walks WebView history before leaving, and the error image reloads the same address.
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

/*
 * 校园新闻H5
 * */
public class SchoolNewsH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;


    String host = "";
    String url = "gongxue/app/news/";
    String student_old_id = "";
    String user_phone = "";
    /**
     * Stays empty unless initView finds a non-empty phone; then it becomes host + url + old_id +
     * "/" + phone.
     */
    String newsUrl = "";//校园新闻地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("校园新闻");
        setTitleBack();

        String phone = UserManager.getInstance().getPhone();//手机号
        int old_id = UserManager.getInstance().getOld_id();//孩子ID
        int school_type = UserManager.getInstance().getSchool_type();//学校类型


        // With an empty phone no branch runs, so newsUrl remains "" and both initData and the
        // retry pass that empty string to loadUrl.
        if (!TextUtils.isEmpty(phone)) {
            // school_type picks the host: 1 and 10 each have their own, and every other value
            // falls to the last. For example, type 10 with old_id 57 yields the second host
            // followed by gongxue/app/news/57/ and then the phone.
            if (school_type == 1) {
                host = "http://weixin.school-b.example/";
                newsUrl = host + url + old_id + "/" + phone;//校园新闻地址
                LogUtils.d("校园新闻->schoolType-" + school_type, "-recipes=" + newsUrl);
            } else if (school_type == 10) {
                host = "http://i.school-c.example/";
                newsUrl = host + url + old_id + "/" + phone;//校园新闻地址
                LogUtils.d("校园新闻->schoolType-" + school_type, "-recipes=" + newsUrl);
            } else {
                host = "http://i.school-a.example/";
                newsUrl = host + url + old_id + "/" + phone;//校园新闻地址
                LogUtils.d("校园新闻->schoolType-" + school_type, "-recipes=" + newsUrl);
            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.error_iv:

                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(newsUrl);

                break;
        }

    }

    @Override
    protected void initData() {
        LogUtils.d("校园新闻->initData_=", newsUrl);
        progressWebView.loadUrl(newsUrl);
        progressWebView.addJavascriptInterface(new SchoolNewsH5Activity.AndroidtoJs(), "share");



    }
    /**
     * Page script calls share.back() to close the screen directly, bypassing WebView history.
     */
    public class AndroidtoJs{

        @JavascriptInterface
        public void back(){
             finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown",progressWebView.canGoBack() + "");
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            //goBack()表示返回WebView的上一页面
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }
}
