/*
 * Shows one teaching plan either as a document or as a web page, with the mode fixed by the
 * urlType extra in initView. In document mode, initData hooks the file viewer's callback to
 * showFile. showFile displays a non-empty copy from external storage, or first downloads one
 * through LoadFileHttp and stores it with writeFile. Web pages load straight into the progress web
 * view. Every failure replaces the viewers with the error layout, and a tap on its image reloads
 * in the same mode.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.http.LoadFileHttp;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.Md5Tool;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.fenlelia.ikindergarten.weight.X5FileWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 教学计划详情. Extras: "fileUrl", "title" and "urlType". urlType 1 is a document (pdf, word, ...):
 * it is downloaded into the IkinderGartenFile folder once and shown in the file viewer. Any other
 * urlType is a web page shown in the WebView.
 */
public class TeachPlanDetailsActivity extends CommonActivity {

    /**
     * Only this value selects document mode; a missing extra reads as 0 and gives a web page.
     */
    private static final int URL_TYPE_FILE = 1;

    ProgressWebView progressWebView;
    X5FileWebView mX5FileWebView;
    RelativeLayout layoutLoadError;
    ImageView ivError;

    String fileUrl = "";
    String title = "";
    int urlType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teach_plan_details;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        fileUrl = intent.getStringExtra("fileUrl");
        title = intent.getStringExtra("title");
        urlType = intent.getIntExtra("urlType", 0);
        LogUtils.d("【教学计划详情】-接intent", "fileUrl=" + fileUrl + "/urlType=" + urlType);
        setTitleText(TextUtils.isEmpty(title) ? "教学计划" : title);
        setTitleBack();

        // Only one viewer is visible at a time. The error listener is registered only for the web
        // view, because document failures reach showError through the download callbacks instead.
        if (urlType == URL_TYPE_FILE) {
            progressWebView.setVisibility(View.GONE);
            mX5FileWebView.setVisibility(View.VISIBLE);
        } else {
            mX5FileWebView.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
                @Override
                public void onError() {
                    showError();
                }
            });
        }
    }

    @Override
    protected void initData() {
        if (urlType == URL_TYPE_FILE) {
            // The listener is set before show() so that it is already in place when the viewer
            // reports back with itself.
            mX5FileWebView.setOnGetFilePathListener(new X5FileWebView.OnGetFilePathListener() {
                @Override
                public void onGetFilePath(X5FileWebView fileWebView) {
                    showFile(fileWebView);
                }
            });
            mX5FileWebView.show();
        } else {
            progressWebView.loadUrl(fileUrl);
            // Page scripts reach AndroidtoJs under the name share, so share.back() closes the
            // screen.
            progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
        }
    }

    /**
     * Shows the cached copy of the document, or downloads it first.
     */
    private void showFile(final X5FileWebView fileWebView) {
        final File cacheFile = getCacheFile(fileUrl);
        // An empty file counts as absent, so a zero-byte leftover is downloaded again.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            fileWebView.displayFile(cacheFile);
            return;
        }
        LoadFileHttp.loadPdfFile(fileUrl, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body or a failed write deletes the file; otherwise a partly written copy
                // would pass the non-empty check next time and be shown as if it were cached.
                if (response.body() != null && writeFile(response.body(), cacheFile)) {
                    fileWebView.displayFile(cacheFile);
                } else {
                    cacheFile.delete();
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d("-教学计划文件下载失败-", String.valueOf(t.getMessage()));
                cacheFile.delete();
                showError();
            }
        });
    }

    /**
     * Copies the response stream into the file in 2048-byte chunks, creating the folder first.
     * Returns true only when the whole stream was copied and flushed, and false on any
     * IOException. Both streams are closed in every case, and errors on close are ignored.
     */
    private boolean writeFile(ResponseBody body, File file) {
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return true;
        } catch (IOException e) {
            LogUtils.d("-教学计划文件写入失败-", String.valueOf(e.getMessage()));
            return false;
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Same cache folder as the school calendar: the name is the url's hash plus its extension.
     */
    private File getCacheFile(String url) {
        // The extension comes from the path without its query, while the hash covers the whole
        // url, query included. For a url ending /plan/week1.pdf?v=2, the query is dropped, the
        // last dot lies after the last slash, and type is pdf. For one ending /v1.0/plan, the last
        // dot lies before the last slash, type is empty, and the name ends in a bare dot.
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        String type = dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IkinderGartenFile/" + Md5Tool.hashKey(url) + "." + type);
    }

    /**
     * Hides both viewers whichever mode is active, leaving only the error layout; onViewClicked
     * undoes this for the current mode.
     */
    private void showError() {
        layoutLoadError.setVisibility(View.VISIBLE);
        progressWebView.setVisibility(View.GONE);
        mX5FileWebView.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            // Document mode calls show() again as initData did, with its listener still
            // registered; web mode reloads the same url.
            if (urlType == URL_TYPE_FILE) {
                mX5FileWebView.setVisibility(View.VISIBLE);
                mX5FileWebView.show();
            } else {
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(fileUrl);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web page's history; in document mode, or with no history
        // left, it goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && urlType != URL_TYPE_FILE && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mX5FileWebView != null) {
            mX5FileWebView.onStopDisplay();
        }
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
