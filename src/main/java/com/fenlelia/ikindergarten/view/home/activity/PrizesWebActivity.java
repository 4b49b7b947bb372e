/*
 * Shows a web page in a ProgressWebView whose query string carries the current user's account id
 * and old id, and lets that page close the screen or hand back an image to save. initView builds
 * url from UserManager before initData loads it, so initView must run first; the error image
 * reloads the same url. The page reaches the activity through the "share" bridge object: back()
 * finishes the activity, and receivePicture() decodes a Base64 string into a bitmap and inserts it
 * into the media store. The hardware back key walks back through the web history before it leaves
 * the screen.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.ImageToBase64Util;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class PrizesWebActivity extends CommonActivity {
    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    String url = "";
    /**
     * host already ends with "?", so the parameters built in initView are appended directly as the
     * query string.
     */
    String host = "http://weixin.shop.example/edushop/app/ccie/?";
    String account_id = "";
    String member_id = "";
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prizes_web;
    }

    @Override
    protected void initView() {
        // Storage and camera are requested only when storage is not yet granted; the class does
        // not wait for the answer, and the page loads either way.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
        String accountId = UserManager.getInstance().getAccountId();
        int oldId = UserManager.getInstance().getOld_id();
        // Example: accountId "a1" and oldId 7 give host followed by "account_id=a1&member_id=7".
        url = host + "account_id=" + accountId + "&member_id=" + oldId;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                //刷新
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(url);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("奖状入口->", url);
        progressWebView.loadUrl(url);
        // Page scripts reach AndroidtoJs under the name "share", for example by calling
        // share.back() or share.receivePicture(data).
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    /**
     * 供网页调用：关闭页面、保存奖状图片
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void receivePicture(String picBase64) {
            LogUtils.d("picBase64=", picBase64);
            savePic(picBase64);
        }
    }

    /**
     * 保存奖状
     *
     * @param picBase64
     */
    private void savePic(String picBase64) {
        Bitmap bitmap = ImageToBase64Util.base64ToBitmap(picBase64);
        // insertImage returns the new item's URI string, or null when the insert fails; a bitmap
        // that fails to decode skips the insert, so both cases end in the failure toast.
        String saved = bitmap == null ? null : MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "九艺大赛奖状", "爱幼儿园-九艺大赛奖状图片");
        if (saved == null) {
            ToastUtil.getInstance().showToast("保存失败");
            return;
        }
        ToastUtil.getInstance().showToast("已保存相册");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 覆写返回事件
        LogUtils.d("onKeyDown", progressWebView.canGoBack() + "");
        // The back key is consumed only while the web view has history to return to; otherwise the
        // default handling closes the activity.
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
