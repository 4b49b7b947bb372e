/*
 * Shows a paid web shop page in a progress web view, with the address built from the session's
 * school type, account id, member id and phone as query parameters. initWebView installs a client
 * that starts audio after each page finishes. The same client sends payment links of one URL
 * scheme to another app and reloads every other link in place with a fixed Referer header.
 * lazyLoad builds and loads the address. initListener calls it once the error listener is set, and
 * onUserVisibleChanged calls it again. A load error swaps the page for an error image, and tapping
 * that image rebuilds the address and reloads it.
 */
package com.fenlelia.ikindergarten.view.find.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonFragment;
import com.fenlelia.ikindergarten.utils.LogUtil;
import com.fenlelia.ikindergarten.utils.UserSession;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class FindFragment extends CommonFragment {
    @BindView(R.id.web_find)
    ProgressWebView progressWebView;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;
    @BindView(R.id.error_iv)
    ImageView ivError;
    /**
     * Shared fragment used by getInstance. It is created on the first call and returned on every
     * later call, while newInstance always makes a new one.
     */
    private static FindFragment instance = null;
    /**
     * Ends with the query separator, so lazyLoad can append the first parameter directly.
     */
    private String baseUrl = "http://wx.school-b.example/edushop/app/paid/?";
    private String findUrl = "";
    private String accountId = "";
    int schoolType;//学校类型
    int memberId;
    private String phone = ""; //手机号码

    public FindFragment() {
    }

    /**
     * Attaches an empty arguments bundle, so the fragment reads nothing from its arguments.
     */
    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the same fragment on every call after the first, keeping its fields and its loaded
     * page.
     */
    public static FindFragment getInstance() {
        if (instance == null) {
            instance = newInstance();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Reads the session again on each call so the address follows the current user. Values are
     * joined as they stand, e.g. type 10, account "a1", member 7 and phone "555" give base +
     * school_type=10&account_id=a1&member_id=7&phone=555.
     */
    @Override
    protected void lazyLoad() {
        schoolType = UserSession.getInstance().getSchoolType();
        accountId = UserSession.getInstance().getAccountId();
        memberId = UserSession.getInstance().getMemberId();
        phone = UserSession.getInstance().getPhone();
        findUrl = baseUrl + "school_type=" + schoolType + "&account_id=" + accountId + "&member_id=" + memberId + "&phone=" + phone;
        // Needs progressWebView to be bound already, so it must not run before the view exists.
        progressWebView.loadUrl(findUrl);
        LogUtil.log("lazyLoad findUrl", "oldId>" + memberId);
        LogUtil.log("findUrl", "lazyLoad>" + findUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * JavaScript is enabled because onPageFinished injects a script, and pages may open windows
     * without a user gesture.
     */
    @Override
    protected void initWebView() {
        WebSettings wbSettings = progressWebView.getSettings();
        wbSettings.setJavaScriptEnabled(true);
        wbSettings.setDefaultTextEncodingName("UTF-8");
        progressWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A javascript: URL that calls play() on each audio element. It runs after every
                // finished page, including pages reached through links.
                String runcode = "javascript:(function() { " +
                        "var videos = document.getElementsByTagName('audio'); " + "for(var i=0;i<videos.length;i++){videos[i].play();}" + "" +
                        "})()";
                view.loadUrl(runcode);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    /*
             * 微信支付
			 */
                if (url.startsWith("weixin://wap/pay?")) {
                    // Hands the payment link to whatever app handles ACTION_VIEW for it.
                    // startActivity throws ActivityNotFoundException when no app does.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Every other link is loaded by this same view with a fixed Referer header.
                    // Returning true tells WebView the app has handled the navigation itself.
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Referer", "http://wx.school-b.example");
                    view.loadUrl(url, headers);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不继续加载
            }
        };
        progressWebView.setWebViewClient(webViewClient);
    }

    /**
     * Exposes the web view so callers can, for example, check or step back through its history.
     */
    public WebView getWebView() {
        return progressWebView;
    }

    /**
     * Reloads through lazyLoad only when the change reports the fragment as not visible, and reads
     * the session values again each time.
     */
    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        if (!isVisible) {
            lazyLoad();
        }
    }

    @OnClick({R.id.error_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                // Rebuilds the address from the session the same way lazyLoad does. It loads it
                // once before and once after the error layout is hidden.
                schoolType = UserSession.getInstance().getSchoolType();
                accountId = UserSession.getInstance().getAccountId();
                memberId = UserSession.getInstance().getMemberId();
                phone = UserSession.getInstance().getPhone();
                LogUtil.log("重新加载 findUrl", "oldId>" + memberId);
                findUrl = baseUrl + "school_type=" + schoolType + "&account_id=" + accountId + "&member_id=" + memberId + "&phone=" + phone;
                progressWebView.loadUrl(findUrl);
                LogUtil.log("重新加载 findUrl", "lazyLoad>" + findUrl);
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(findUrl);
                break;
        }
    }

    @Override
    protected void initListener() {
        /**
         * 自定义错误图片监听
         */
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            // Reverse of the retry in onViewClicked: shows the error layout and hides the web
            // view.
            @Override
            public void onError() {
                LogUtil.log("-=---->", "showErrorPage");
                layoutLoadError.setVisibility(View.VISIBLE);
                progressWebView.setVisibility(View.GONE);
            }
        });
        LogUtil.log("-=---->", "设置监听");
        // Runs after the error listener is set, so a failure of the first load already shows the
        // error layout.
        lazyLoad();
    }
}
