/*
 * Opens a certificate web page for the signed-in student and lets the page share links and save
 * pictures through a script bridge. initView asks for storage and camera permission when storage
 * writing is not yet granted, then builds the page address from UserManager data. initData loads
 * it and registers AndroidtoJs under the name share. Page script can start a share to one of two
 * targets, close the screen, or hand over a Base64 image that savePic decodes and stores in the
 * gallery. Results from screens opened while sharing go to UMShareAPI, and back presses walk the
 * web history first.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.Manifest;
import android.content.Intent;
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
import com.fenlelia.ikindergarten.utils.ShareUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CertificateWebActivity extends CommonActivity {


    ProgressWebView progressWebView;
    ImageView ivError;

    /**
     * Sent with the permission request; onRequestPermissionsResult gets it back but only passes
     * the result to the base class.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    RelativeLayout layoutLoadError;
    String url = "";
    /**
     * Query prefix already ending in ?, so initView appends its first parameter with no separator.
     */
    String host = "http://wx-net.school-one.example/gongxue/app/student_certificate/?";
    String account_id = "";
    String member_id = "";


    @Override
    protected void initView() {

        //检查权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only the storage permission is checked, but storage and camera are requested
            // together. The request returns at once, so the address is built and the page is
            // loaded whatever the user answers.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }

        int schoolType = UserManager.getInstance().getSchool_type();
        int sId = UserManager.getInstance().getOld_id();
        String phone = UserManager.getInstance().getPhone();

        int saas_account_id = UserManager.getInstance().getMember_id();
        int saas_sid_id = UserManager.getInstance().getStudent_id();

        // For example, with school type 1, old id 15, phone p, member 8 and student 42 the result
        // is host + s_type=1&m_id=15&ph=p&saas_account_id=8&saas_sid_id=42&saas_type_id=2.
        url = host + "s_type=" + schoolType + "&m_id=" + sId + "&ph=" + phone + "&saas_account_id=" + saas_account_id + "&saas_sid_id=" + saas_sid_id + "&saas_type_id=" + 2;

    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            progressWebView.loadUrl(url);

        }
    }


    @Override
    protected void initData() {

        LogUtils.d("证书入口->", url);

        progressWebView.loadUrl(url);


        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

    }

    /**
     * Decodes the page's Base64 text into a bitmap and inserts it into the media store under the
     * title 证书. insertImage returns null when it fails. A bitmap that cannot be decoded is turned
     * into the same null, so both failures show the 保存失败 toast and return early.
     */
    private void savePic(String base64) {

        Bitmap bitmap = ImageToBase64Util.base64ToBitmap(base64);

        String saved = bitmap == null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "证书", "爱幼儿园-证书图片");
        if (saved == null) {
            ToastUtil.getInstance().showToast("保存失败");
            return;
        }
        ToastUtil.getInstance().showToast("已保存相册");//提示已保存至相册


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes activity results to the share SDK so it can finish a share that opened another
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 拦截回退按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prizes_web;
    }


    public class AndroidtoJs {

        @JavascriptInterface
        public void shareRecipeListen(String shareTitle, String shareUrl, String shareImg, String shareDescribe, String shareType) {
            LogUtils.e(
                    "shareRecipeListen--->",
                    "shareTitle-" + shareTitle + "-shareUrl-" + shareUrl + "-shareImg-" + shareImg
                            + "-shareDescribe-" + shareDescribe + "-shareType-" + shareType);

            if (shareType.equals("1")) {
                ShareUtils.shareWeb(activity, shareUrl, shareTitle, shareDescribe, shareImg, R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN);
            } else {
                ShareUtils.shareWeb(activity, shareUrl, shareTitle, shareDescribe, shareImg, R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void receivePicture(String base64) {

            LogUtils.d("picBase64=", base64);

            savePic(base64);
        }


    }


}
