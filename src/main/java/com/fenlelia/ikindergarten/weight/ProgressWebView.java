/*
 * Wraps the X5 WebView with a 3dp horizontal progress bar added as a child view, and turns on
 * JavaScript and DOM storage. The chrome client drives the bar from load progress: it hides the
 * bar at 100, or whenever showProgress is false. The web client keeps link navigation inside this
 * view and passes load errors and finished-page titles to the optional listeners. Both clients
 * read the listener fields on each callback, so listeners can be set or replaced at any time.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView with a thin loading bar at its top. It reports a failed page to an ErrorListener and
 * the title of each finished page to an OnPageFinishedListener.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;
    /**
     * Read on every progress update below 100, so a change takes effect at the next update.
     */
    private boolean showProgress = true;
    private ErrorListener errorListener;
    private OnPageFinishedListener pageFinishedListener;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height is 3 density-independent pixels, for example 9 px on a screen with density 3.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density)));
        progressBar.setMax(100);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this view.
                view.loadUrl(url);
                // Returning true tells the engine this method has dealt with the URL, which it did
                // by loading it here.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageFinishedListener != null) {
                    pageFinishedListener.refreshTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides whatever showProgress says. Below 100 its visibility is set
                // again on every update, so the next page load after a finished one brings the bar
                // back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Whether the loading bar shows while a page loads.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        // Turning it back on doesn't show the bar at once. The next progress update below 100
        // does.
        if (!showProgress) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setOnErrorLinstener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public interface ErrorListener {
        void onError();
    }

    public interface OnPageFinishedListener {
        void refreshTitle(String title);
    }
}
