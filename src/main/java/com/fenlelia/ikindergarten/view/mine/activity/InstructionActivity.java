/*
 * Shows a bundled HTML instructions page in a WebView and tries to fit it to the screen by
 * injecting a viewport meta tag. initData configures the WebView, registers HTMLWidthInterface
 * under the name "HTMLWidth" and loads path. After each page load, onPageFinished runs a script
 * that reports document.body.offsetWidth back to getContentWidth. That callback checks the file at
 * path for the tag; if the tag is absent, it computes a scale and writes the tag in through
 * insertBehindText, then reloads only once the tag is found. The two file helpers read line by
 * line in UTF-8 and print I/O errors instead of throwing.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class InstructionActivity extends CommonActivity {
    /**
     * initData dereferences this first, so it must be assigned before initData runs.
     */
    WebView webView;
    /**
     * htmlAdjustWithPageWidth casts this to Activity to read the display metrics, so initView must
     * run before any width callback arrives.
     */
    Context mContext;
    /**
     * The same string serves as the URL passed to loadUrl and as the File path that is checked and
     * rewritten.
     */
    String path = "file:///android_asset/Instructions.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instruction;
    }

    @Override
    protected void initView() {
        mContext = this;
        setTitleText("使用说明");
        setTitleBack();
    }

    @Override
    protected void initData() {
        // 关闭内置缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        // 不支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Together with overview mode below, the page is laid out at its own width and then zoomed
        // out to fit the view.
        webView.getSettings().setUseWideViewPort(true);
        //自适应屏幕，这样让图片在webview中自动缩放
        webView.getSettings().setLoadWithOverviewMode(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //绑定js通道,HTMLWidth只是一个映射名字而已不是类的名字
        webView.addJavascriptInterface(new InstructionActivity.HTMLWidthInterface(), "HTMLWidth");
        //添加这个。在页面加载完成的事件里截取宽度
        webView.setWebViewClient(new WebViewClient() {
            //页面加载完后回调
            @Override
            public void onPageFinished(WebView view, String url) {
               // 获取网页宽度
                webView.loadUrl("javascript:window.HTMLWidth.getContentWidth"
                        + "(document.body.offsetWidth);");
            }
        });
        //加载显示网页
        webView.loadUrl(path);
    }
    /**
     * This is an inner class so the bridge method can reach webView, path and the activity's file
     * helpers.
     */
    class HTMLWidthInterface{
        //上面的webView.loadUrl方法，js会调用这个方法。
        @JavascriptInterface
        public void getContentWidth(String width){
            // Integer.parseInt needs a whole number such as "980"; any other text would throw
            // NumberFormatException on the bridge thread.
            if (width!=null) {
                //总宽度
                int htmlWidth = Integer.parseInt(width);
                File file = new File(path);
                //判断文件中是否包含自己填进去的标签
                boolean isContains = isContainsText(file, "<meta name=\"viewport\"");
                // The inserted viewport tag acts as a marker: once it is present, later page loads
                // skip the rewrite and reload, so onPageFinished does not loop. A page that can't
                // be rewritten, such as the asset, is not reloaded either.
                if (!isContains) {
                    //根据网页宽度重设页面宽度
                    htmlAdjustWithPageWidth(htmlWidth, path, webView);
                    if (isContainsText(file, "<meta name=\"viewport\"")) {
                        // This runs on the JavaScript bridge's thread; the WebView takes calls on
                        // the UI thread only.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl(path);
                            }
                        });
                    }
                }
            }
        }

    }

    /** 根据网页宽度重设页面宽度 */
    private void htmlAdjustWithPageWidth(float htmlWidth, final String htmlPath, WebView webView) {

        // Example: a measured width of 1080 px at density 3.0 is 360 dp, and 360 divided by a page
        // width of 980 gives an initial scale of about 0.367.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //缩放比例
        float scale = dm.density;
        //htmlWidth是像素px , 当前手机像素是dp , 使用小数，所以要转成float
        float a = (float)(webView.getMeasuredWidth()/scale/htmlWidth);
        // Because htmlWidth is a float, the tag reads like width=980.0px followed by the computed
        // initial-scale.
        String viewport = "<meta name=\"viewport\" content=\"width="
                + htmlWidth
                + "px initial-scale=" +a +", minimum-scale=0.1, maximum-scale=10.0, user-scalable=no\"/>";

                // The tag is appended after the whole line that contains "<head>", not directly
                // after the tag itself.
                insertBehindText(new File(htmlPath), "<head>", viewport);
    }

    /**
     * Reads the whole file into memory, appends behindThis after every line that contains onthis,
     * and writes the result back. Line endings become the system separator, and a trailing
     * separator is added after the last line.
     */
    public void insertBehindText(File file, String onthis, String behindThis) {
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            //读出来，放到这里
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), "UTF-8"));
            //处理后的内容，到这里
            StringBuffer netText = new StringBuffer();
            String lineText = null;
            while ((lineText = reader.readLine()) != null) {
                netText.append(lineText);
                if (lineText.contains(onthis)) {
                    //把内容添加到后面。
                    netText.append(behindThis);
                }
                //换行
                netText.append(System.getProperty("line.separator"));
            }
            //写回原文件
            writer = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            writer.write(netText.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }

                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /** 判断文件中是否包含自己填进去的标签 */
    public boolean isContainsText(File file, String text) {
        BufferedReader reader = null;
        try {
            String lineText = null;
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while ((lineText = reader.readLine()) != null) {
                if (lineText != null && lineText.contains(text)) {
                    // Returning from inside the try still runs the finally block, which closes the
                    // reader.
                    return true;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
