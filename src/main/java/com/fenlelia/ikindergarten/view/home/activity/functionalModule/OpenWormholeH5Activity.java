/*
 * Shows a fixed H5 page in a plain WebView, under a custom title bar whose right-hand text opens a
 * share dialog. initView sets up the WebView and installs a WebViewClient that keeps http and
 * https links inside the view and hands any other scheme to an external app through ACTION_VIEW;
 * it then loads WormholeURL. initData loads the page again and registers AndroidtoJs under
 * "share". The title back button and the back key walk the web history before closing the screen.
 * Both share targets send WormholeURL, shareTitle and shareDesc through ShareUtils.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @Describe: 开启虫洞H5页面
 */

public class OpenWormholeH5Activity extends CommonActivity {

    /**
     * A plain WebView despite its name, bound from R.id.progressWebView.
     */
    WebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    RelativeLayout title_click_back;
    TextView title_text;
    TextView tv_custom;

    /**
     * The same address is both loaded into the view and sent when sharing, so changing it changes
     * both.
     */
    String WormholeURL = "https://service.wormhoo.com/special?id=4";//分享地址
    String shareTitle = "虫洞-孩子在家上的幼儿园";//分享标题
    String shareDesc = "虫洞-为2-8岁儿童提供中英双语课程";//分享描叙

    @Override
    protected void initView() {
        title_text.setText("家庭学习");
        tv_custom.setText("分享");

        WebSettings setting = progressWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network and never from the cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //API 19及以上自动加载图片
        if (Build.VERSION.SDK_INT >= 19) {
            setting.setLoadsImagesAutomatically(true);
        } else {
            setting.setLoadsImagesAutomatically(false);
        }

        //防止弹出手机自带浏览框
        progressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, which leaves the load to WebView's default handling.
                if (url == null) return false;
                // Any scheme other than http: or https: (a tel: link, for example) is offered to
                // the system as ACTION_VIEW in a new task.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("tag", "暂无应用");
                        /**适应浏览器打开后下载问题*/
                        progressWebView.setDownloadListener(new DownloadListener() {
                            @Override
                            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        });
                    }
                    // Returning true stops the WebView from trying to load the non-web scheme
                    // itself.
                    return true;
                }
                // Web links load in this same view, so the history grows and the canGoBack checks
                // in the back handlers have pages to return to.
                view.loadUrl(url);
                return true; //处理网页的超链接
            }
        });
        progressWebView.setWebChromeClient(new WebChromeClient());
        progressWebView.loadUrl(WormholeURL);
    }

    @Override
    protected void initData() {
        LogUtils.d("虫洞->=", WormholeURL);
        progressWebView.loadUrl(WormholeURL);
        //设置JS调用Android的接口
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Title back: steps back in the web history when possible, otherwise closes the
            // screen.
            case R.id.title_click_back:
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    finish();
                }
                break;
            // The right-hand title text, set to "分享" in initView, opens the share dialog.
            case R.id.tv_custom:
                shareDialog();
                break;
        }
    }

    private void shareDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // The dialog width is two thirds of the display width, computed with integer math that
        // divides first. For example, 1080 / 3 * 2 = 720, and 1081 / 3 * 2 is also 720 because the
        // remainder is dropped.
        int width = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        view.setLayoutParams(params);
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(view);
        // The dialog cannot be cancelled from outside, so only its three buttons dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        TextView texttitles = view.findViewById(R.id.texttitles);
        texttitles.setText("分享到：");
        TextView wx = view.findViewById(R.id.wx);
        TextView wx_circle = view.findViewById(R.id.wx_circle);
        TextView cancle = view.findViewById(R.id.cancle);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share button closes the dialog before the share starts.
                dialog.cancel();
                shareType("微信好友");
            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                shareType("微信朋友圈");
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    private void shareType(String shareType) {
        // Any text other than exactly "微信好友" goes to WEIXIN_CIRCLE, so these labels must match the
        // strings shareDialog passes in.
        if (shareType.equals("微信好友")) {
            //微信好友
            ShareUtils.shareWeb(activity, WormholeURL, shareTitle, shareDesc, null, R.mipmap.iv_logo_wormhole, SHARE_MEDIA.WEIXIN);
        } else {
            //朋友圈
            ShareUtils.shareWeb(activity, WormholeURL, shareTitle, shareDesc, null, R.mipmap.iv_logo_wormhole, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // With web history, the back key steps back one page and is consumed; otherwise the
        // superclass handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @Describe: android和JS的互通
     */
    public class AndroidtoJs {

        //关闭当前页面
        @JavascriptInterface
        public void back() {
            // Runs on WebView's JavaScript thread when the page calls share.back(), and closes the
            // activity.
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id the binding requires, including title_click_back,
        // title_text and tv_custom.
        return R.layout.activity_open_wormhole;
    }

}
