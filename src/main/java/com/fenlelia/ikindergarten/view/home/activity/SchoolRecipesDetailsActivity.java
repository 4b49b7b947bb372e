/*
 * Shows a recipe detail page in a ProgressWebView and bridges it to native sharing and photo
 * upload. The page URL comes from the "recipesURL" intent extra. The title-bar button runs the
 * page's shareRecipe() script, which is expected to call back shareRecipeListen; that opens a
 * two-choice dialog and passes the data to ShareUtils. For uploads, the page first calls
 * camera.photoOrVideo("photo") to set type, then a file input triggers the WebChromeClient, which
 * stores the pending callback and, through media(), launches a chooser that offers cameras and the
 * gallery. onActivityResult answers the stored callback with the picked or captured URIs and
 * clears it.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ShareUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 校园食谱详情
 */
public class SchoolRecipesDetailsActivity extends CommonActivity {
    ProgressWebView progressWebView;
    String recipesURL = "";
    ImageView ivError;
    RelativeLayout layoutLoadError;
    View title;
    TextView tv_custom;
    String type;
    /**
     * Pending chooser callbacks: mUploadMessage for the single-Uri openFileChooser path,
     * mUploadCallbackAboveL for onShowFileChooser; each is answered once and then set to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code of the chooser started in takePhoto; onActivityResult answers the pending
     * callbacks only for this code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private final static int VIDEO_REQUEST = 2;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * File URI chosen in takePhoto for a camera shot; it is handed to the page when the result
     * reports success without usable data.
     */
    private Uri imageUri;
    /**
     * Set only by onShowFileChooser and never cleared, so later chooser launches reuse the last
     * params the page supplied.
     */
    private WebChromeClient.FileChooserParams fileChooserParams;
    String urlApi = "";
    String titleApi = "";
    private Intent intent;
    public static final int REQUEST_CODE = 111;

    @Override
    protected int getLayoutId() {
        // The intent extras are read as a side effect of the layout lookup; recipesURL must be
        // filled before initData loads it.
        getIntentMessage();
        return R.layout.activity_share_web;
    }

    /**
     * 接收食谱详情地址
     */
    private void getIntentMessage() {
        intent = getIntent();
        urlApi = intent.getStringExtra("urlApi");
        recipesURL = intent.getStringExtra("recipesURL");
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These results arrive under code 123, which doNext ignores because it reacts only to
            // 104.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS
                            , Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW
                            , Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
        tv_custom.setText("分享");
        setTitleText("食谱详情");
        setTitleBack();
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl(recipesURL);
        LogUtils.d("recipesURL-->", recipesURL);
        progressWebView.addJavascriptInterface(new JsToAndroid(), "camera");
        progressWebView.addJavascriptInterface(new ShareRecipeListen(), "share");
        progressWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Callback used to send a selected file back to the JavaScript.
                // Overridden by the webview client to set the upload message.
                sendmUploadCallbackAboveL(filePathCallback, fileChooserParams);
                // Returning true tells the web view the callback has been kept and will be
                // answered later.
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                sendmUploadMessage(uploadMsg);
                mUploadMessage = uploadMsg;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                sendmUploadMessage(uploadMsg);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                sendmUploadMessage(uploadMsg);
            }

        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                //刷新
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(recipesURL);
                LogUtils.d("recipesURL-->", recipesURL);
                break;
            case R.id.tv_custom:
                // Runs the page's shareRecipe function, which is expected to call
                // share.shareRecipeListen with the share fields.
                progressWebView.loadUrl("javascript:shareRecipe()");
                progressWebView.addJavascriptInterface(new ShareRecipeListen(), "share");
                break;
        }
    }

    /**
     * 监听事件，执行分享，获取的html传来的message
     */
    public class ShareRecipeListen {
        /**
         * @param shareTitle  标题
         * @param shareUrl    跳转路径
         * @param shareImg    图片路径
         * @param shareDesc1  描述1
         * @param shareDesc2  描述2
         */
        @JavascriptInterface
        public void shareRecipeListen(String shareTitle, String shareUrl, String shareImg, String shareDesc1, String shareDesc2) {
            LogUtils.e("shareRecipeListen--->", "shareTitle-" + shareTitle + "-shareUrl-" + shareUrl + "-shareImg-" + shareImg);
            //弹出选择是微信好友还是朋友圈
            shareDialog(shareTitle, shareUrl, shareImg, shareDesc1, shareDesc2);
        }
    }

    public class JsToAndroid {
        @JavascriptInterface
        public void photoOrVideo(String type) {
            // Without storage permission this requests storage and camera under code 104 and
            // leaves type unchanged; doNext handles the answer.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            } else {
                LogUtils.e("photoOrVideo", "--->" + type);
                // Only "photo" sets type; any other value is ignored here.
                if (type.equals("photo"))
                    photoVideo("photo");
            }
        }
    }

    private void shareDialog(String shareTitle, String shareUrl, String shareImg, String shareDesc1, String shareDesc2) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Integer division comes first: a 1080-pixel display gives 1080 / 3 * 2 = 720, and 1000
        // gives 333 * 2 = 666.
        int width = display.getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(view);
        // Back and outside taps do not close it; only the three buttons do, each cancelling it
        // before acting.
        dialog.setCancelable(false);
        dialog.show();
        TextView texttitles = (TextView) view.findViewById(R.id.texttitles);
        texttitles.setText("分享到：");
        TextView wx = (TextView) view.findViewById(R.id.wx);//微信好友
        TextView wx_circle = (TextView) view.findViewById(R.id.wx_circle);//微信朋友圈
        TextView cancel = (TextView) view.findViewById(R.id.cancle);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                shareType("微信好友", shareTitle, shareUrl, shareImg, shareDesc1, shareDesc2);
            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                shareType("微信朋友圈", shareTitle, shareUrl, shareImg, shareDesc1, shareDesc2);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    private void shareType(String shareType, String shareTitle, String shareUrl, String shareImg, String shareDesc1, String shareDesc2) {
        LogUtils.e("分享内容：shareTitle--" + shareTitle, "---shareUrl-->" + shareUrl + "--shareImg--->" + shareImg);
        // Any value other than "微信好友" goes to the WEIXIN_CIRCLE target with shareDesc2 instead of
        // shareDesc1.
        if (shareType.equals("微信好友"))//微信
        {
            ShareUtils.shareWeb(activity, shareUrl, shareTitle, shareDesc1, shareImg, R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN);
        } else//微信朋友圈
        {
            ShareUtils.shareWeb(activity, shareUrl, shareTitle, shareDesc2, shareImg, R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    //发送mUploadCallbackAboveL;
    public void sendmUploadCallbackAboveL(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        this.fileChooserParams = fileChooserParams;
        LogUtils.e("sendmUploadCallbackAboveL--", "media");
        // media reads the type field set earlier by photoVideo, so the page must call photoOrVideo
        // before opening its file input.
        media(type);
    }

    public void sendmUploadMessage(ValueCallback<Uri> uploadMsg) {
        this.mUploadMessage = uploadMsg;
        LogUtils.e("sendmUploadMessage--", "media");
        media(type);
    }

    public void photoVideo(String type) {
        LogUtils.d("photoVideo.media.type.", type);
        this.type = type;
    }

    /**
     * For "photo" takePhoto starts the chooser and the callbacks stay pending until
     * onActivityResult. An empty type shows a toast; empty or any other value answers the
     * callbacks with null and clears them, so the web view is not left waiting and can open a
     * chooser again.
     */
    private void media(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("photo")) {
                takePhoto();
                return;
            }
        } else {
            ToastUtil.getInstance().showToast("上传失败！");
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Results from other requests, or with no pending callback, are ignored.
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // A camera given EXTRA_OUTPUT may return no intent, so the pre-chosen imageUri stands
            // in for the result.
            if (intent == null) {//选择图片后点击返回，导致的intent为空的问题
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clipData array: a single pick yields one URI, while a
                // multi-pick of three with no data string keeps the three clipData URIs.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }

        }
        //拍照成功但未返回数据时使用默认图片，取消时返回空结果
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            // Success with nothing usable falls back to imageUri; a cancel sends null. The
            // callback is cleared either way so it is answered only once.
            results = resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    private void takePhoto() {
        LogUtils.e("takePhoto--", "");
        //调用系统相机
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // The name uses the current time in milliseconds, for example IMG_1700000000000.jpg, so
        // each shot gets its own file.
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One intent per camera activity, each carrying EXTRA_OUTPUT, so every camera appears in
        // the chooser and writes to imageUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将拍取的照片保存到指定URI
            cameraIntents.add(i);
        }

//调用系统相册
        Intent galleryIntent = null;
        // The page-supplied params build the gallery intent when present; otherwise an ACTION_PICK
        // for any image is used.
        if (fileChooserParams != null) {
            galleryIntent = fileChooserParams.createIntent();
        } else {
            galleryIntent = new Intent();
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_PICK);
        }
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);//允许多选
        // Chooser ofFileSystems
        Intent chooserIntent = Intent.createChooser(galleryIntent, "选择照片");
        // Camera intents are added as extra chooser entries next to the gallery intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are also forwarded to the share SDK so share outcomes reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // result is null when the user cancelled or no intent came back.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The newer multi-URI callback takes precedence over the single-URI one.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                Log.e("Mr.Wu", "onActivityResult: "+result );
                if (result == null) {
                    // With no returned data, success sends the camera file and a cancel sends
                    // null.
                    mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? imageUri : null);//寻取到的图片
                    mUploadMessage = null;
                    Log.e("Mr.Wu", "onActivityResult: "+imageUri );
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //回调结果 判断结果执行相关的方法 进入webView页面
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Only the first entry, storage, is checked; both branches step the web view back one
            // page, and a denial also shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (progressWebView != null) {
                    LogUtils.d("type...", "grantResults--->");
                    progressWebView.goBack();
                }
            } else {
                if (progressWebView != null) {
                    Toast.makeText(this, "相机权限未打开,请手动打开相机权限", Toast.LENGTH_LONG).show();
                    progressWebView.goBack();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 覆写返回事件
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // The back key is consumed only while the web view has history; otherwise the activity
        // handles it and closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (progressWebView.canGoBack()) {// 返回键退回
                progressWebView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }
}
