/*
 * Shows a shop web page in the WebView. initView reads the address from the intent and wires the
 * load-error callback, and initData loads the address and registers the "share" script object. A
 * load error hides the WebView behind the error layout, and a tap on the error image brings the
 * WebView back and loads the same address again. The back key and the page's own back() call are
 * the two ways out: the first steps through web history before closing, the second closes at once.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 周边商圈: the shop page whose address, with the shop token already appended, comes in the "url"
 * extra. Back walks the page history first.
 */
public class AroundShopH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    RelativeLayout layoutLoadError;
    ImageView ivError;

    /**
     * Filled from the intent in initView and reused unchanged by every retry in onViewClicked.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        setTitleText("周边商圈");
        setTitleBack();
        url = getIntent().getStringExtra("url");
        LogUtils.d("周边商圈->url=", url);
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
        progressWebView.loadUrl(url);
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidtoJs {
        /**
         * Pages reach this as share.back(); it closes the activity whatever the web history holds.
         */
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
