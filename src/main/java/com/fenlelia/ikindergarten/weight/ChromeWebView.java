/*
 * Configures a WebView once, in its constructor. It turns on JavaScript and DOM storage, loads
 * every link in this same view, and forwards each load error to the listener set through
 * setOnErrorLinstener.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The system (Chrome) WebView with scripts on, links kept inside, and a failed page reported to
 * an OnErrorLinstener.
 */
public class ChromeWebView extends WebView {

    /**
     * Null until it is set; errors before then get only the default client handling.
     */
    private OnErrorLinstener onErrorLinstener;

    public ChromeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this view
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (onErrorLinstener != null) {
                    onErrorLinstener.showErrorPage();
                }
            }
        });
    }

    public void setOnErrorLinstener(OnErrorLinstener onErrorLinstener) {
        this.onErrorLinstener = onErrorLinstener;
    }

    public interface OnErrorLinstener {
        void showErrorPage();
    }
}
