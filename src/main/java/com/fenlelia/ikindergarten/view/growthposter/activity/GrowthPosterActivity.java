/*
 * Runs the growth-poster screen. It asks the presenter for the poster templates, fills a
 * horizontal template list and, for the selected entry, applies its background image, logo, brand
 * name, text color and title, and renders a QR code of the returned web URL. Tapping the photo
 * opens a camera or gallery choice, which passes through a permission check and then a crop screen
 * before the cropped image replaces the photo. Saving and sharing both capture the scroll
 * container into a bitmap. The template list is shared by the adapter and every handler, and the
 * camera's target file is kept across activity recreation.
 */
package com.fenlelia.ikindergarten.view.growthposter.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterBean;
import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterTemplateBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.growthposter.GrowthPosterPresenter;
import com.fenlelia.ikindergarten.utils.FileUtils;
import com.fenlelia.ikindergarten.utils.PhotoUtil;
import com.fenlelia.ikindergarten.utils.ScreenUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthposter.adapter.GrowthPosterTemplateAdapter;
import com.fenlelia.ikindergarten.view.growthposter.impl.IGrowthPosterView;
import com.fenlelia.ikindergarten.view.mine.activity.ClipImageActivity;
import com.fenlelia.ikindergarten.weight.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GrowthPosterActivity extends BaseActivity<IGrowthPosterView, GrowthPosterPresenter> implements IGrowthPosterView {
    /**
     * Passed to the adapter once and then refilled in place, so adapter positions index straight
     * into this list; the click handler clears every selected flag before setting the tapped one.
     */
    private List<GrowthPosterTemplateBean> list = new ArrayList<>();
    private GrowthPosterTemplateAdapter growthPosterTemplateAdapter;

    /**
     * Package-private, not private, because the binding class in the same package assigns these
     * views directly before initView can use them.
     */
    TextView title_text, tv_custom;//标题、分享按钮
    ImageView img_poster_template, img_growth_poster_content, img_logo, img_qr_code;//成长海报模板背景图、宝宝美照（可点击上传、变换）、幼儿园logo、成长小程序二维码
    RecyclerView rcv_templates;//海报模板列表
    TextView tv_school_name;//幼儿园名称
    ScrollView scrollview_container;//滚动内容
    /**
     * Overwritten by every save or share with a fresh capture of the scroll container.
     */
    private Bitmap bitmap;//截图

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_poster;
    }

    @Override
    public GrowthPosterPresenter initPresenter() {
        return new GrowthPosterPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("成长海报");
        tv_custom.setTextColor(this.getResources().getColor(R.color.color_1E2531));
        tv_custom.setText("分享");
        setTitleBack();
        // The adapter built here is the one refreshPoster later refills through setNewData, so it
        // has to exist before a template result arrives.
        initRcvTemplates();
    }

    private void initRcvTemplates() {
        rcv_templates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        growthPosterTemplateAdapter = new GrowthPosterTemplateAdapter(R.layout.item_growth_poster, list);
        growthPosterTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_poster_thumb:
                        // Ignores a position outside the current list, for example a click that
                        // lands after the list was cleared by a refresh.
                        if (list.size() > 0 && position < list.size()) {
                            for (GrowthPosterTemplateBean bean : list) {
                                bean.setSelected(false);
                            }
                            list.get(position).setSelected(true);
                            // A full refresh is needed so the previously highlighted thumbnail
                            // also redraws as unselected.
                            adapter.notifyDataSetChanged();
                            title_text.setText(list.get(position).getName());
                            loadPoster(position);
                            Glide.with(Global.getInstance()).load(list.get(position).getLogo_url()).into(img_logo);
                            // The color is only replaced when the template supplies one, so an
                            // empty value keeps the previous template's color; Color.parseColor
                            // takes forms like "#FF3366" or "#80FF3366" and throws
                            // IllegalArgumentException on anything it cannot parse.
                            if (!TextUtils.isEmpty(list.get(position).getFont_color())) {
                                tv_school_name.setTextColor(Color.parseColor(list.get(position).getFont_color()));
                            }
                            // These steps mirror the index-0 setup in refreshPoster, so a new
                            // template field must be applied in both places.
                            tv_school_name.setText(list.get(position).getBrand_name());
                        }
                        break;
                }
            }
        });
        rcv_templates.setAdapter(growthPosterTemplateAdapter);
    }

    @Override
    protected void initData() {
        reqPlayBillParent();
    }

    /**
     * 请求海报模块
     */
    private void reqPlayBillParent() {
        // The loading dialog shown here is closed at the top of reqPlayBillParentResult, whatever
        // status comes back.
        startDialog();
        // Both ids are turned into strings by appending an empty string.
        presenter.reqPlayBillParent(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id() + "");
    }

    @Override
    public void reqPlayBillParentResult(GrowthPosterBean bean, String netStatus) {
        stopDialog();
        // Only these three status strings produce feedback; any other value just closes the
        // dialog.
        switch (netStatus) {
            case "NET_SUCCESS":
                refreshPoster(bean);
                break;
            case "NET_FAIL":
                // On NET_FAIL the message is taken from the server response rather than a fixed
                // text.
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("网络错误请重试");
                break;
        }
    }

    /**
     * 刷新海报数据
     * @param bean
     */
    private void refreshPoster(GrowthPosterBean bean) {
        // The list is cleared even when the new data is empty; in that case nothing below runs and
        // the views keep what they showed before.
        list.clear();
        list.addAll(bean.getData().getList());
        if (list.size() > 0) {
            // The first template starts out selected so the poster has a background before the
            // user taps anything.
            list.get(0).setSelected(true);
            growthPosterTemplateAdapter.setNewData(list);

            // The bundled image stands in while the server's default photo loads and also replaces
            // it if loading fails.
            Glide.with(Global.getInstance()).load(bean.getData().getDefault_photo())
                    .placeholder(R.mipmap.icon_growth_poster_content)
                    .error(R.mipmap.icon_growth_poster_content)
                    .into(img_growth_poster_content);
            title_text.setText(list.get(0).getName());
            loadPoster(0);
            Glide.with(Global.getInstance()).load(list.get(0).getLogo_url()).into(img_logo);
            if (!TextUtils.isEmpty(list.get(0).getFont_color())) {
                tv_school_name.setTextColor(Color.parseColor(list.get(0).getFont_color()));
            }
            tv_school_name.setText(list.get(0).getBrand_name());

            //生成二维码图片
            Bitmap mBitmap = CodeUtils.createImage(bean.getData().getWeb_url(), ScreenUtil.dip2px(Global.getInstance(), getResources().getDimension(R.dimen.global_360sw_46dp)), ScreenUtil.dip2px(Global.getInstance(), getResources().getDimension(R.dimen.global_360sw_46dp)), null);
            // Glide accepts the generated Bitmap directly, so it goes through the same loader as
            // the other images.
            Glide.with(Global.getInstance()).load(mBitmap).into(img_qr_code);
        }
    }

    /**
     * 加载模板
     * @param position
     */
    private void loadPoster(int position) {
        // Loads the template background and, through the listener, resizes the view so the full
        // image shows at the view's width.
        Glide.with(Global.getInstance()).load(list.get(position).getImg_url())
                .placeholder(R.mipmap.icon_growth_poster_default)
                .error(R.mipmap.icon_growth_poster_default)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The view field is nulled when the binding is cleared, so a load
                        // finishing after that must not touch it.
                        if (img_poster_template == null) {
                            return false;
                        }
                        // FIT_XY stretches to fill; because the height is then set to the image's
                        // aspect ratio, the stretch is uniform.
                        if (img_poster_template.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            img_poster_template.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = img_poster_template.getLayoutParams();
                        // Worked example: width 1080 and no padding with a 750x1334 image gives
                        // scale 1.44 and height round(1334 × 1.44) = 1921; if the view is not laid
                        // out yet its width is 0, so the height collapses to just the padding.
                        float vw = img_poster_template.getWidth() - img_poster_template.getPaddingLeft() - img_poster_template.getPaddingRight();
                        float scale = vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + img_poster_template.getPaddingTop() + img_poster_template.getPaddingBottom();
                        params.height = vh;
                        img_poster_template.setLayoutParams(params);
                        // Returning false lets Glide still place the drawable into the view after
                        // the size change.
                        return false;
                    }

                })
                .into(img_poster_template);
    }

    /**
     * Called by the binding's click listeners for the share text and the photo view.
     */
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_growth_poster_content:
                openHeadView();
                break;
            case R.id.tv_custom:
                showShareDialog();
                break;
        }
    }

    /**
     * 展示自定义分享对话框
     */
    private void showShareDialog() {
        // A new dialog is created on each tap; its three callbacks act on this activity.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setOnViewClicked(new ShareDialog.OnViewClicked() {
            @Override
            public void saveToAlbum() {
                startDialog();
                bitmap = FileUtils.shotScrollView(scrollview_container);
                // The capture is written to the media store with the current time in milliseconds
                // as its title; an empty or null return means the insert failed.
                String insertImage = MediaStore.Images.Media.insertImage(GrowthPosterActivity.this.getContentResolver(), bitmap, System.currentTimeMillis() + "", null);
                if (!TextUtils.isEmpty(insertImage)) {
                    // Asks the media scanner to rescan so the gallery picks up the new image.
                    GrowthPosterActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));
                    //刷新手机相册数据库，保存成功并更新至相册末尾
                    scrollview_container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().showToast("保存成功");
                            stopDialog();
                        }
                    }, 1500);
                } else {
                    stopDialog();
                    ToastUtil.getInstance().showToast("保存失败");
                }
            }

            @Override
            public void shareToWechat() {
                share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void shareToCircle() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        shareDialog.show();
    }

    /**
     * 综合分享
     * @param shareMedia
     */
    private void share(SHARE_MEDIA shareMedia) {
        // The same captured bitmap is used for the shared image and for its thumbnail.
        bitmap = FileUtils.shotScrollView(scrollview_container);
        UMImage image = new UMImage(this, bitmap);
        UMImage thumb = new UMImage(this, bitmap);
        image.setThumb(thumb);
        new ShareAction(this).setPlatform(shareMedia)
                .withText("爱幼儿园")
                .setCallback(new UMShareListener() {
                    // Only a result or an error shows a toast; start and cancel are ignored.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.getInstance().showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.getInstance().showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .withMedia(image).share();
    }

    /**
     * 弹出更换宝宝照片的选择窗口（拍照、相册、取消）
     */
    private void openHeadView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_upload_head, null);
        final TextView btn_camera = (TextView) contentView.findViewById(R.id.btn_camera);
        final TextView btn_photo = (TextView) contentView.findViewById(R.id.btn_photo);
        final TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);


        // Full screen width, as tall as its content.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable so that a tap outside
        // dismisses the popup.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_user_info, null);
        // Shown at the bottom of the screen, raised 20 pixels.
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 20);
        //设置背景色
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // below restores full opacity, and every button dismisses the popup.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                if (ContextCompat.checkSelfPermission(GrowthPosterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(GrowthPosterActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GrowthPosterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else
                    gotoCamera();

                // The popup closes whether the camera opened or a permission prompt appeared.
                mPopupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册中来选择
                if (ContextCompat.checkSelfPermission(GrowthPosterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GrowthPosterActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else
                    gotoPhoto();
                mPopupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Set by gotoCamera and read when the camera returns; it is also saved in the instance state
     * because the activity can be recreated while the camera is in front.
     */
    private File tempFile;
    /**
     * Codes 100 to 102 route activity results and 103 to 104 route permission results; they must
     * stay distinct.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;


    /**
     * 跳转到相机拍照,使用的是兼容包
     */
    private void gotoCamera() {
        Log.d("dev_log", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getContext(), "com.fenlelia.ikindergarten.fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

            } else {    //否则使用Uri.fromFile(file)方法获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查文件夹路径是否存在
     * @param dirPath
     * @return
     */
    private static String checkDirPath(String dirPath) {
        // An empty path yields an empty string; the result of mkdirs is not checked, and the
        // original path is returned either way.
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
     * 跳转到相册
     */
    private void gotoPhoto() {
        Log.d("dev_log", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the permission result first, then doNext continues the camera or
        // gallery action.
        doNext(requestCode, grantResults);
    }


    /**
     * 权限回调
     * @param requestCode
     * @param grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // Both results are checked: write storage at index 0 and camera at index 1.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera();
                } else {
                    Toast.makeText(this, "相机权限未打开,请手动打开相机权限", Toast.LENGTH_LONG).show();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                // If the read permission is refused the gallery is simply not opened, with no
                // message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked and captured images both go on to the crop screen; only the crop result reaches
        // the photo view.
        switch (requestCode) {
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The path lookup here only feeds the log; the crop screen receives the URI
                    // itself.
                    final Uri uri = data.getData();
                    Log.d("dev_log", "**********pick path*******" + getRealFilePathFromUri(this, uri));
                    //拿到所选图片的uri后跳转裁剪
                    gotoClipActivity(uri);

                }
                break;
            case REQUEST_CAPTURE: //调用相机后返回

                if (resultCode == RESULT_OK) {
                    // The camera writes to the EXTRA_OUTPUT file, so the URI is rebuilt from
                    // tempFile instead of being read from the result intent.
                    Uri uri = Uri.fromFile(tempFile);
                    Log.d("dev_log", "**********camera uri*******" + uri.toString());
                    Log.d("dev_log", "**********camera path*******" + getRealFilePathFromUri(this, uri));
                    //拿到拍照文件的uri后跳转裁剪
                    gotoClipActivity(uri);
                }
                break;

            case REQUEST_CROP_PHOTO://剪切图片返回

                if (resultCode == RESULT_OK) {
                    // The crop screen returns the cropped image's URI in the result data; a null
                    // URI ends handling with the photo unchanged.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // The cropped file's real path goes through PhotoUtil.onPhotoFromCamera, and
                    // the path it returns is what Glide loads.
                    String cropImagePath = PhotoUtil.onPhotoFromCamera(getRealFilePathFromUri(getApplicationContext(), uri));
                    Glide.with(Global.getInstance()).load(cropImagePath).into(img_growth_poster_content);
                }

                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            // Stored under the key "tempFile", which onRestoreInstanceState reads back.
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK state tied to this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * 根据Uri获取图片文件的绝对路径
     * @param context
     * @param uri
     * @return
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        String data = null;
        if (uri == null) {
            return null;
        }
        final String scheme = uri.getScheme();
        if (scheme == null) {
            data = uri.getPath();
        } else if ("file".equals(scheme)) {
            data = uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public void gotoClipActivity(Uri uri) {
        // A null URI is ignored; otherwise the crop screen is started with clipType 2 and the
        // image URI, and its result comes back under REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("clipType", 2);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
}
