/*
 * Lets a member view and replace their face photo. A pull-to-refresh, fired once on entry, asks
 * the presenter for the stored face image URL and for temporary upload credentials, and the
 * results return through the IFaceView callbacks with a status code. Tapping the upload image asks
 * for camera and storage permission and shoots a photo into tempFile. It then compresses the photo
 * on a worker thread, uploads it with the saved credentials through OssManager, and relays
 * progress and outcome through handler to the main thread. A finished upload sends the new image
 * URL to the server, and a successful save refreshes the screen again.
 */
package com.fenlelia.ikindergarten.view.face.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.face.GetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.SetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.StsTokenBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.OssManager;
import com.fenlelia.ikindergarten.presenter.face.FacePresenter;
import com.fenlelia.ikindergarten.utils.ImageUtils;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.face.impl.IFaceView;
import com.fenlelia.ikindergarten.weight.UploadPhotoDialog;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.List;

/**
 * 图像采集
 */
public class FaceActivity extends BaseActivity<IFaceView, FacePresenter> implements IFaceView {

    RefreshLayout refreshLayout;
    ImageView img_face_default;
    ImageView img_face_upload;

    /**
     * Where the camera writes the photo; openCamera, onActivityResult and the upload share it, and
     * onSaveInstanceState keeps its path across recreation.
     */
    private File tempFile;

    /**
     * These are set only by a NET_SUCCESS token result and read by the upload, so an upload before
     * that result passes nulls to OssManager.
     */
    private String AccessKeyId;
    private String SecretKeyId;
    private String SecurityToken;
    private String Expiration;
    /**
     * Created fresh in onActivityResult just before each upload starts, so every handler message
     * finds a dialog to update or dismiss.
     */
    private UploadPhotoDialog uploadPhotoDialog;

    /**
     * Links the camera launch in openCamera to the check in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 100;

    @Override
    public FacePresenter initPresenter() {
        return new FacePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face;
    }

    @Override
    protected void initView() {
        setTitleText("人脸采集");
        setTitleBack();
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表
        refreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        // initData does nothing, so the first load of both the face image and the credentials
        // comes only from this refresh.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both requests run together, and each result callback ends the refresh, so the
                // header stops when the first of them returns.
                reqGetFaceUrl();
                reqGetStsToken();
            }
        });
    }

    @Override
    protected void initData() {

    }

    //net request
    private void reqGetFaceUrl() {
        presenter.reqGetFaceUrl(UserManager.getInstance().getMember_id() + "");
    }

    private void reqGetStsToken() {
        presenter.reqGetStsToken();
    }

    private void reqSetFaceUrl(String id, String face_url) {
        // The loading dialog opened here is closed in reqSetFaceUrlResult whatever status code
        // comes back.
        startDialog();
        presenter.reqSetFaceUrl(id, face_url);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_face_upload:
                reqPermission();
                break;
        }
    }

    private void reqPermission(){
        // Both callbacks act only when their request code matches the 300 passed here; with both
        // permissions granted the camera opens, and a denial shows a hint to enable them in the
        // app's settings.
        AndPermission.with(activity)
                .requestCode(300)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        if (requestCode == 300) {
                            openCamera();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == 300) {
                            // 需要的权限被拒绝了。
                            ToastUtil.getInstance().showToast("请打开手机应用详情页开启相关权限");
                        }
                    }
                }).start();
    }

    /**
     * The photo file is named by the current time in milliseconds, for example 123456789.jpg,
     * inside an image folder at the root of external storage that checkDirPath creates when
     * missing.
     */
    private void openCamera(){
        //创建拍照存储的图片文件
        tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() +
                "/image/"), System.currentTimeMillis() + ".jpg");

        try {
            //跳转到调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                // From Android 7.0 a file Uri handed to another app is refused, so a FileProvider
                // content Uri is used and the camera gets write access; the authority must match a
                // provider declared for the app.
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getContext(), "com.fenlelia.ikindergarten.fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

            } else {    //否则使用Uri.fromFile(file)方法获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (SecurityException e) {
            // If the launch is refused with a SecurityException, only the trace is printed and no
            // photo is taken.
            e.printStackTrace();
        }
    }

    /**
     * Returns the path unchanged after creating any missing directories; a null or empty path
     * gives back an empty string without touching the file system.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * Message codes the upload callbacks post to handler: arg1 carries the percentage for
     * progress, and obj carries the image URL for a finished upload.
     */
    private final static int POST_UPLOAD_PROGRESS = 0;
    private final static int POST_UPLOAD_FINISH = 1;
    private final static int POST_UPLOAD_FAILURE = 2;

    /**
     * Created without a Looper argument, it belongs to the thread that builds the activity, so
     * handleMessage runs there and may touch the dialog and views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An upload can end after the user has left: its dialog and presenter are gone then.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case POST_UPLOAD_PROGRESS:
                    uploadPhotoDialog.setProgress(msg.arg1);
                    break;
                case POST_UPLOAD_FINISH:
                    uploadPhotoDialog.dismiss();
                    // Saving the returned URL for the current member goes through reqSetFaceUrl,
                    // which opens the loading dialog again.
                    reqSetFaceUrl(UserManager.getInstance().getMember_id() + "", (String) msg.obj);
                    break;
                case POST_UPLOAD_FAILURE:
                    uploadPhotoDialog.dismiss();
                    ToastUtil.getInstance().showToast("上传失败请重试");
                    break;
            }
        }
    };

    /**
     * 获取上传OSS需要的StsToken结果
     */
    @Override
    public void reqGetStsTokenResult(StsTokenBean bean, String code) {
        refreshLayout.finishRefresh();
        // Each status code gets its own message and any other code is ignored; NET_FAIL reads the
        // message from bean, so bean must be non-null then.
        switch (code) {
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_SUCCESS":
                // Each successful refresh replaces all stored credentials with the newly issued
                // ones.
                AccessKeyId = bean.getData().getCredentials().getAccessKeyId();
                SecretKeyId = bean.getData().getCredentials().getAccessKeySecret();
                SecurityToken = bean.getData().getCredentials().getSecurityToken();
                Expiration = bean.getData().getCredentials().getExpiration();
                break;
        }
    }

    /**
     * 获取人脸图像结果，如果成功刷新
     */
    @Override
    public void reqGetFaceUrlResult(GetFaceUrlBean bean, String code) {
        refreshLayout.finishRefresh();
        switch (code) {
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络后下拉刷新");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_SUCCESS":
                refreshFace(bean);
                break;
        }
    }

    private void refreshFace(GetFaceUrlBean data) {
        // Nothing changes unless the response carries a non-empty face_url; then the stored photo
        // replaces the default picture, falling back to the default icon while loading or on
        // error, and the upload button switches to its upload-again icon.
        if (data != null) {
            if (data.getData() != null) {
                if (!TextUtils.isEmpty(data.getData().getFace_url())) {
                    Glide.with(Global.getInstance()).load(data.getData().getFace_url())
                            .placeholder(R.mipmap.icon_face_default)
                            .error(R.mipmap.icon_face_default)
                            .into(img_face_default);

                    Glide.with(Global.getInstance()).load(R.mipmap.icon_face_upload_again)
                            .placeholder(R.mipmap.icon_face_upload_again)
                            .error(R.mipmap.icon_face_upload_again)
                            .into(img_face_upload);
                }
            }
        }
    }

    /**
     * 修改人脸图像结果
     */
    @Override
    public void reqSetFaceUrlResult(SetFaceUrlBean bean, String code) {
        // Closes the dialog opened in reqSetFaceUrl before the code is handled.
        stopDialog();
        switch (code) {
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络并重试");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(bean.getMessage());
                // A successful save reloads the face image so the new photo shows, and fetches
                // fresh credentials as well.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code does nothing and leaves tempFile as it
        // was.
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) {
                // The loading dialog covers compression, which runs on a new thread off the main
                // thread; the success callback returns through runOnUiThread because the dialogs
                // and the upload start touch views.
                startDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtils.compressImage(tempFile, new ImageUtils.OnBitmapCompressListener() {
                            @Override
                            public void onBitmapCompressSuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The user may have left while the photo was compressed.
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        stopDialog();
                                        uploadPhotoDialog = new UploadPhotoDialog(FaceActivity.this);
                                        uploadPhotoDialog.show();
                                        // Uses the credentials saved by the latest successful
                                        // token result.
                                        uploadByOSSSts(AccessKeyId, SecretKeyId, SecurityToken, Uri.fromFile(tempFile));
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * 上传图片文件到服务器
     */
    private void uploadByOSSSts(String AccessKeyId, String SecretKey, String SecurityToken, Uri imageUri) {
        OssManager manager = OssManager.getInstance();
        manager.setAccessKeyId(AccessKeyId);
        manager.setSecretKeyId(SecretKey);
        manager.setSecurityToken(SecurityToken);
        manager.uploadImage(Global.getInstance(), tempFile, new OssManager.UploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Progress is scaled to a whole percent in long arithmetic; for example, 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                int p = (int) (currentSize * 100 / totalSize);
                Message message = Message.obtain();
                message.arg1 = p;
                message.what = POST_UPLOAD_PROGRESS;
                // Progress messages reach handler half a second after they are reported, while
                // finish and failure messages below go out at once.
                handler.sendMessageDelayed(message, 500);
            }

            @Override
            public void onSuccess(String bucketName, String objectKey, String absolutImageUrl) {
                LogUtils.e("absolutImageUrl====", absolutImageUrl);
                Message message = Message.obtain();
                message.what = POST_UPLOAD_FINISH;
                message.obj = absolutImageUrl;
                // Posting through handler moves the outcome onto the main thread, where the dialog
                // is dismissed and the URL saved.
                handler.sendMessage(message);
            }

            @Override
            public void onFailure() {
                Message message = Message.obtain();
                message.what = POST_UPLOAD_FAILURE;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeping the photo path lets a screen that was recreated while the camera app was open
        // still find the photo in onActivityResult.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is absent when no photo had been started before the state was saved, so tempFile
        // then stays unset.
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }
}
