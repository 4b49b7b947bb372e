/*
 * Hosts a course web page in a ProgressWebView and bridges it to the native QR scanner. initView
 * builds the page URL from the current user's student and member ids and loads it; initData loads
 * it again and registers two JavaScript bridge objects. When the page calls android.appScan(),
 * ScanCodeActivity is started. Its result returns through onActivityResult, which sends a school
 * id found in the scanned text back to the page through a JavaScript call.
 */
package com.fenlelia.ikindergarten.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonFragment;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.login.activity.ScanCodeActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.tencent.smtt.sdk.WebView;

import org.apache.commons.lang3.StringUtils;

public class CourseMenuFragment extends CommonFragment {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    /**
     * Cached instance behind getInstance; nothing here clears it, so later calls get the same
     * fragment.
     */
    private static CourseMenuFragment instance;
    private String findUrl = "";
    private String account_id = "";
    private String phone = "";
    private String courseUrl = "characteristicCourses/index.html?";

    public static CourseMenuFragment newInstance() {
        Bundle args = new Bundle();
        CourseMenuFragment fragment = new CourseMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment on the first call and returns that same object afterwards.
     */
    public static CourseMenuFragment getInstance() {
        if (instance == null) {
            instance = CourseMenuFragment.newInstance();
        }
        return instance;
    }

    @Override
    protected void lazyLoad() {
    }
    public WebView getProgressWebView(){
        return progressWebView;
    }

    @Override
    protected void initView() {
        int student_id = UserManager.getInstance().getStudent_id();
        int member_id = UserManager.getInstance().getMember_id();

        findUrl = "https://portal.example/" +courseUrl+"student_id=" + student_id+"&account_id="+member_id;
        progressWebView.loadUrl(findUrl);

    }

    /**
     * The view binding wires this to clicks on error_iv. It hides the error layout, shows the web
     * view and reloads the URL last built in initView.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(findUrl);
                break;
        }
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl(findUrl);
        // These names become global objects in the page's JavaScript, so the page calls for
        // example android.appScan().
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
        progressWebView.addJavascriptInterface(new AndroidtoJsAppScan(), "android");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {

        }
    }

    public class AndroidtoJsAppScan {
        @JavascriptInterface
        public void appScan() {
            LogUtils.e("AndroidtoJsAppScan-->", "android.appScan()");
            //跳转到扫码活动进行扫码操作
            Intent openCameraIntent = new Intent(getActivity(), ScanCodeActivity.class);
            // The scan result comes back with REQUEST_CODE to onActivityResult below.
            startActivityForResult(openCameraIntent, REQUEST_CODE);
        }
    }

    //扫码请求码
    public static final int REQUEST_CODE = 111;

    //扫码结果返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries decoded text in result_string, 2 shows a failure toast, and
            // any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                LogUtils.e("onActivityResult-result=", result);
                if (result.contains("iCenter_schoolID")) {
                    //分割获取schoolID，然后回传给h5
                    String schoolID = StringUtils.substringAfter(result, "=");
                    //转义后放入JS字符串字面量
                    String escapedSchoolID = schoolID.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    // For "42" this runs appDataFromNative('42') in the page. The escaping stops
                    // quotes or line breaks in the id from ending the string literal.
                    progressWebView.evaluateJavascript("appDataFromNative('" + escapedSchoolID + "')", null);
                    LogUtils.e("二维码获取schoolID->", schoolID);
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

}
