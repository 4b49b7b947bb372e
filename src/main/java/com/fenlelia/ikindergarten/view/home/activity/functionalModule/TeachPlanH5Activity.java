/*
 * Shows a teaching-plan web page whose host depends on the user's school type, with a JavaScript
 * bridge that lets the page close the screen. initView picks the host and builds teachPlanUrl from
 * UserManager's old id and phone. initData must run after initView, because it loads that URL and
 * registers the bridge under the name "share". The error image retries the same URL, and the back
 * key steps back through web history before leaving the activity.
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

public class TeachPlanH5Activity extends CommonActivity {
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

    /**
     * Filled in by initView according to school_type. It is empty until then.
     */
    String host = "";
    String url = "gongxue/app/program/";
    String student_old_id = "";
    String user_phone = "";
    String teachPlanUrl = "";

    @Override
    protected void initView() {
        setTitleText("教学计划");
        setTitleBack();
        progressWebView.setShowProgress(true);
        String phone = UserManager.getInstance().getPhone();
        int old_id = UserManager.getInstance().getOld_id();
        int school_type = UserManager.getInstance().getSchool_type();
        // school_type 1 and 10 each select their own host. Any other value, 0 included, falls to
        // the last branch. Example: old_id 7 and phone 555 give host +
        // "gongxue/app/program/7/555".
        if (school_type == 1) {
            host = "http://weixin.school-one.example/";
            teachPlanUrl = host + url + old_id + "/" + phone;
            LogUtils.d("教学计划->schoolType-" + school_type, "-TeachPlan=" + teachPlanUrl);
        } else if (school_type == 10) {
            host = "http://i.college-two.example/";
            teachPlanUrl = host + url + old_id + "/" + phone;
            LogUtils.d("教学计划->schoolType-" + school_type, "-TeachPlan=" + teachPlanUrl);
        } else {
            host = "http://i.baby-three.example/";
            teachPlanUrl = host + url + old_id + "/" + phone;
            LogUtils.d("教学计划->schoolType-" + school_type, "-TeachPlan=" + teachPlanUrl);
        }
    }

    /**
     * Only error_iv is handled. Other ids are ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(teachPlanUrl);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("教学计划->TeachPlan=", teachPlanUrl);
        progressWebView.loadUrl(teachPlanUrl);
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // A back press first moves through web history. The activity's default handling runs only
        // when canGoBack is false.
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
