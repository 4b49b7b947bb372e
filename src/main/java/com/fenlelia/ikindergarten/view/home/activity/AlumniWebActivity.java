/*
 * Opens the alumni page in a ProgressWebView at H5_HOST plus ALUMNI_PATH, passing the member id
 * and the phone as account_id and phone query parameters. A load error hides the WebView and shows
 * the error layout, and tapping the error image swaps them back and loads the same URL again. The
 * back key steps back through the web history before leaving, and the page's script can close the
 * activity through the share object.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.http.UrlConfig;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 校友会: the alumni association page of the school group, opened from the home notice bar and the
 * alumni dialog. The page is told which parent is reading it.
 */
public class AlumniWebActivity extends CommonActivity {

    private static final String ALUMNI_PATH = "alumni/index";

    ProgressWebView progressWebView;
    RelativeLayout layoutLoadError;
    ImageView ivError;

    private String alumniUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("校友会");
        setTitleBack();
        // Built once and reused by the retry in onViewClicked.
        alumniUrl = UrlConfig.H5_HOST + ALUMNI_PATH + "?account_id=" + UserManager.getInstance().getMember_id()
                + "&phone=" + UserManager.getInstance().getPhone();
        LogUtils.d("校友会->alumniUrl=", alumniUrl);
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl(alumniUrl);
        // The page's script reaches AndroidtoJs under the global name share.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    public void onViewClicked(View view) {
        // Only the error image is wired to this method by the view binding.
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.loadUrl(alumniUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history, so the activity only closes from
        // the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            // Lets the page's script close the activity by calling share.back().
            finish();
        }
    }
}
