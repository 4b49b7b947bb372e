/*
 * Displays a document in an X5FileWebView, taking its location and screen title from the launching
 * intent's fileUrl and title extras. initView reads the extras and sets the title, falling back to
 * a fixed title when none was passed. initData registers a listener that the web view calls back
 * into, then calls show(). In that callback, a location containing http is downloaded through
 * LoadFileHttp into a cache file on external storage and shown once it is fully written; any other
 * value is opened as a local file. mX5FileWebView is assigned by
 * CalendarDetailsActivity_ViewBinding.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.http.LoadFileHttp;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.Md5Tool;
import com.fenlelia.ikindergarten.weight.X5FileWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarDetailsActivity extends CommonActivity {

    /**
     * Location of the document to show, read from the intent and used when the web view asks for a
     * file.
     */
    String fileUrl = "";
    String title = "";
    X5FileWebView mX5FileWebView;
    private Intent intent;

    @Override
    protected void initView() {
        getIntentMessage();
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }else {
            setTitleText("行事历 ");
        }
        setTitleBack();
    }

    /**
     * getStringExtra returns null for a missing extra, so both fields may be null here; initView
     * and initData check them with TextUtils.isEmpty, which treats null as empty.
     */
    private void getIntentMessage() {
        intent = getIntent();
        fileUrl = intent.getStringExtra("fileUrl");
        title = intent.getStringExtra("title");
        LogUtils.d("【行事历 】-接intent","fileUrl="+fileUrl);
        LogUtils.d("【行事历 】-接intent","title="+title);
    }

    @Override
    protected void initData() {

        // The web view calls back here when it needs the file, so loading starts from this
        // callback rather than directly from initData.
        mX5FileWebView.setOnGetFilePathListener(new X5FileWebView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(X5FileWebView mX5FileWebView) {

                getFilePathAndShowFile(mX5FileWebView);
            }
        });

        if (!TextUtils.isEmpty(fileUrl)) {
            LogUtils.d("文件url:", fileUrl);
            setFilePath(fileUrl);
        }

        mX5FileWebView.show();
    }

    public void setFilePath(String filePath) {
        this.fileUrl = filePath;
    }
    private String getFilePath() {
        return fileUrl;
    }

    private void getFilePathAndShowFile(final X5FileWebView mX5FileWebView) {
        if (getFilePath().contains("http")) {
            downLoadFromNet(getFilePath(),mX5FileWebView);
        } else {
            File file = new File(getFilePath());
            mX5FileWebView.displayFile(file);
        }
    }

    /**
     * The cache file name depends only on the URL, so repeated opens of the same URL write to the
     * same file; the request is sent each time, whether or not a copy already exists.
     */
    private void downLoadFromNet(final String url,final X5FileWebView mX5FileWebView) {
        //1.网络下载、存储路径、
        File file = getCacheFile(url);
        // A zero-length file left by an earlier attempt is removed before the new download starts.
        if (file.exists()&&file.length()<=0) {
            LogUtils.d("-downLoadFromNet-","删除空文件！！");
            file.delete();
        }
        LoadFileHttp.loadPdfFile(url,new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.d("-下载文件-","onResponse");
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    ResponseBody responseBody = response.body();
                    is = responseBody.byteStream();
                    long total = responseBody.contentLength();

                    File file = getCacheDir(url);
                    if (!file.exists()) {
                        file.mkdirs();
                        LogUtils.d("-创建缓存目录-",file.toString());
                    }

                    // Resolves to the same path computed before the request, because getCacheFile
                    // depends only on the URL.
                    File file1 = getCacheFile(url);
                    LogUtils.d("-创建缓存文件-",file1.toString());
                    if (!file1.exists()){
                        file1.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so content from an earlier
                    // download is replaced rather than appended to.
                    fos = new FileOutputStream(file1);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The percentage is only logged, e.g. 1024 of 4096 bytes gives 1024 * 1.0
                        // / 4096 * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        LogUtils.d("-写入缓存文件-",file1.getName()+"进度: "+progress);
                    }
                    fos.flush();
                    LogUtils.d("-文件下载成功,准备展示文件-","");
                    // The file goes to the web view only after the whole body has been written and
                    // flushed.
                    mX5FileWebView.displayFile(file1);

                } catch (Exception e) {
                    LogUtils.d("-文件下载异常-","");
                    // Any exception while reading or writing removes the partly written cache
                    // file, so a truncated document does not stay on disk, and a toast reports the
                    // failure.
                    getCacheFile(url).delete();
                    Toast.makeText(CalendarDetailsActivity.this, "文件下载失败", Toast.LENGTH_SHORT).show();
                } finally {
                    // Each stream is closed in its own try, so an error closing one still lets the
                    // other close; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d("-文件下载失败-","");
                File file = getCacheFile(url);
                if (!file.exists()){
                    LogUtils.d("-删除下载失败文件-","");
                    file.delete();
                }
            }


        });

    }

    /**
     * The fixed IkinderGartenFile directory at the external storage root must match the prefix in
     * getCacheFile, because onResponse creates this directory before writing that file.
     */
    private File getCacheDir(String url) {
        File cacheDir;
        cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IkinderGartenFile/");
        return cacheDir;
    }

    private File getCacheFile(String url) {
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IkinderGartenFile/" + getFileName(url));
        LogUtils.d("-缓存文件-", cacheFile.toString());
        return cacheFile;
    }
    /**
     * The name is Md5Tool.hashKey of the URL, a dot, and the URL's extension; e.g. a URL ending in
     * plan.pdf gives a name ending in .pdf.
     */
    private String getFileName(String url) {
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }
    private String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            LogUtils.d("-获取文件类型-","paramString---->null");
            return "";
        }
        String str = "paramString";
        LogUtils.d("获取文件类型-paramString-", str);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            LogUtils.d("-获取文件类型-","i <= -1");
            return "";
        }
        str = paramString.substring(i + 1);
        LogUtils.d("-获取文件类型-paramString.substring(i + 1)------>str=", str);
        return str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("--FileDisplayActivity-", "onDestroy");
        // Tells the web view to stop its display when the activity is destroyed, if the view was
        // ever bound.
        if (mX5FileWebView != null) {
            mX5FileWebView.onStopDisplay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_details;
    }

}
