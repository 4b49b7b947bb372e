/*
 * Lets a user pick one video, optionally mark it as a work and sync it to the class circle, and
 * then publish it. Tapping publish compresses the video, asks the presenter for upload
 * credentials, uploads the file through the VOD upload client, and sends the publish request with
 * the video id that came back with the credentials. The credential fields (uploadAuth,
 * uploadAddress, videoId) are shared between the presenter callback, the upload callbacks and the
 * handler. A main-thread Handler carries SDK callbacks back to the UI. The title, path and work
 * flag are saved as a JSON draft in onDestroy and restored, with a continue-or-discard dialog, in
 * initData.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoUploadAuthBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.MultiSelectStudentsBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SingleCheckClassBean;
import com.fenlelia.ikindergarten.global.AppConfig;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.newclasscircle.PublishVideoPresenter;
import com.fenlelia.ikindergarten.utils.AppUtils;
import com.fenlelia.ikindergarten.utils.GlideLoaderUtil;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.TimeUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.UploadPhotosAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.IPublishPhotosView;
import com.fenlelia.ikindergarten.weight.ScrollTouchEditText;
import com.fenlelia.ikindergarten.weight.UploadVideoDialog;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for PublishVideoPresenter, which calls back into showLoading and closeLoading,
 * getAliyunVideoUploadAuth with the credential result, and publishPhotosView after publishing.
 */
public class PublishVideoTypeActivity extends BaseActivity<IPublishPhotosView, PublishVideoPresenter> implements IPublishPhotosView {

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.iv_select_zuopin_tag)
    ImageView ivSelectZuoPinTag;
    @BindView(R.id.iv_syn_class_circle_tag)
    ImageView ivSynClassCircleTag;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhoto;
    @BindView(R.id.edt_content)
    ScrollTouchEditText mEdtContent;
    @BindView(R.id.rl_customview)
    RelativeLayout rlCustomView;
    @BindView(R.id.tv_custom)
    TextView tvPublish;

    /**
     * Cover frame taken from the chosen video, either in onActivityResult or when a draft is
     * restored.
     */
    private Bitmap bitmap = null;

    /**
     * Overwritten in initData from the intent extra, which defaults to 0 when absent; only the
     * value 2 enables deleting the video and publishing.
     */
    private int publishType = 2; // 标记拍照、相册或视频

    /**
     * Sent as "type" in the publish request; equals publishType until the work tag is switched on,
     * which sets it to 3.
     */
    private int publishTypeParam = 0; //动态类型，3:宝宝作品

    /**
     * Sent as "in_circle": 1 after the sync switch is turned on, 0 otherwise.
     */
    private int paramSynClassCircle = 0; //同步到班级圈

    /**
     * Inverted flag: true means the work switch is off, so the next tap turns it on and sets
     * publishTypeParam to 3.
     */
    private boolean isZuopinTag = true; //为true时未标记为作品

    /**
     * Set to true by onUploadTokenExpired so that the next credential response also resumes the
     * running upload with the new auth.
     */
    private boolean resumeGetAuth = false; //获取凭证的状态

    /**
     * Inverted like isZuopinTag: true means the next tap turns syncing on.
     */
    private boolean isSynClassCircle = true; //同步到班级圈

    /**
     * Grid data; the "add_photo" sentinel is kept as the last entry and acts as the add tile.
     */
    private List<String> pathList = new ArrayList<>();
    private UploadPhotosAdapter adapter;

    /**
     * Used only as an activity request code, so sharing the value 0x2 with POST_UPLOAD_ALI_YUN (a
     * handler message code) causes no clash.
     */
    private static final int REQUEST_SELECT_VIDEO_CODE = 0x2;

    /**
     * Filled from the credential response and sent as "video_id" once the upload finishes.
     */
    private String videoId = "";
    /**
     * Handler message codes for the progress, finish and start-upload steps; see handleMessage.
     */
    private static final int POST_UPLOAD_PROGRESS = 0x0;
    private static final int POST_UPLOAD_FINISH = 0x1;
    private static final int POST_UPLOAD_ALI_YUN = 0x2;

    /**
     * Replaced with a new client each time an upload starts; stopped in onDestroy.
     */
    private VODUploadClient uploader;
    /**
     * Empty string when no video is chosen; set to null after a publish or a discarded draft.
     * TextUtils.isEmpty treats both the same.
     */
    private String videoPath = "";

    /**
     * Values from the latest credential response; read by onUploadStarted and by resumeWithAuth.
     */
    private String uploadAddress = "";
    private String uploadAuth = "";
    /**
     * Created on each publish tap, before compression starts, because the compression and upload
     * callbacks write progress text into it.
     */
    private UploadVideoDialog uploadVideoDialog;
    /**
     * Reused across saves; each save overwrites the same four keys before serialising.
     */
    private Map<String, Object> videoDraftMap = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_photo_type;
    }

    @Override
    public PublishVideoPresenter initPresenter() {
        return new PublishVideoPresenter(this);
    }

    /**
     * The publishType extra is read back in initData and decides whether delete and publish are
     * active (only 2 enables them).
     */
    public static void startPublishVideoTypeActivity(Context activity, int publishType) {
        Intent intent = new Intent(activity, PublishVideoTypeActivity.class);
        intent.putExtra("publishType", publishType);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Stored as a string under CIRCLE_PUBLISH_TYPE so that showDraftDiaLog's discard button
        // can choose between photo clean-up ("1") and video clean-up.
        publishType = getIntent().getIntExtra("publishType", 0);
        SPUtils.putString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", publishType + "");
        publishTypeParam = publishType;
        // Only the single-video area is used on this screen; the photo grid is hidden.
        rlVideo.setVisibility(View.VISIBLE);
        rvPhoto.setVisibility(View.GONE);

        // These visibilities can be replaced by getVideoDraft below when a saved draft holds a
        // readable video path.
        if (!TextUtils.isEmpty(videoPath)) {
            iv_video_play.setVisibility(View.VISIBLE);
            imgDel.setVisibility(View.VISIBLE);
        } else {
            iv_video_play.setVisibility(View.GONE);
            imgDel.setVisibility(View.GONE);
        }

        // Restores any saved draft and, if one exists, shows the continue-or-discard dialog.
        getVideoDraft();
    }

    @Override
    protected void initView() {
        // Turns on the SDK log output that the upload callbacks write to.
        OSSLog.enableLog();
        setTitleBack();
        setTitleText("发布动态");
        tvPublish.setText("发布");
        tvPublish.setTextColor(getContext().getColor(R.color.white));
        rlCustomView.setBackgroundResource(R.drawable.login_btn_click);
        rlCustomView.setClickable(true);
        // Paired with unregister in onDestroy; the subscription delivers List<String> events to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        pathList.add("add_photo");
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        adapter = new UploadPhotosAdapter(R.layout.item_upload_photo, pathList);
        rvPhoto.setAdapter(adapter);
        // A tap on the sentinel tile ("first_upload" or "add_photo") opens the video picker, and a
        // tap on any other tile opens the preview. A delete removes the item and then re-appends
        // the sentinel so it stays last exactly once. For example, deleting position 0 of
        // ["a","b","add_photo"] gives ["b","add_photo"], then ["b"], then ["b","add_photo"].
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //获取item中子控件id
            switch (view.getId()) {
                case R.id.img_small:
                    if ("first_upload".equals(pathList.get(position)) || "add_photo".equals(pathList.get(position))) {
                        selectVideo();
                    } else {
                        SelectPhotoPreviewActivity.startSelectPhotoPreviewActivity(activity, position, (ArrayList<String>) pathList);
                    }
                    break;
                case R.id.img_del:
                    // Guards against a stale position that is past the end of the list.
                    if (pathList != null && pathList.size() > position) {
                        pathList.remove(position);
                        pathList.remove("add_photo");
                        pathList.add("add_photo");
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Subscribe
    public void onEventMainThread(List<String> list) {
        pathList.clear();
        pathList.addAll(list);
        pathList.add("add_photo");
        adapter.notifyDataSetChanged();
    }

    /**
     * Class, student and account ids come from UserManager rather than from this screen. img_url
     * is empty because the video is referenced by the video_id from the credential response. The
     * title is sent untrimmed, and imgType is 2 when called from the handler.
     */
    private void postPublishClassCircle(int imgType) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", UserManager.getInstance().getMember_id());
        map.put("type", publishTypeParam);
        map.put("class_id", UserManager.getInstance().getClass_id());
        map.put("student_ids", UserManager.getInstance().getStudent_id());
        map.put("img_type", imgType);
        map.put("video_id", videoId);
        map.put("title", mEdtContent.getText().toString());
        map.put("in_circle", paramSynClassCircle);
        map.put("img_url", "");
        presenter.requestPublishVideo(map);
    }

    @Override
    public void showLoading() {
        startDialog();
        rlCustomView.setClickable(false);
    }

    @Override
    public void publishPhotosView(PublishPhotoTypeBean publishPhotoTypeBean) {
        if (publishPhotoTypeBean != null) {
            stopDialog();
            ToastUtil.getInstance().showToast("发布成功");
            EventBus.getDefault().post("EB_PUBLISH_SUCCESS");
            SPUtils.remove(activity, "video_draft");
            rlVideo.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.GONE);
            iv_video_play.setVisibility(View.GONE);
            imgDel.setVisibility(View.GONE);
            ivVideoCover.setImageBitmap(null);
            mEdtContent.setText("");
            ivVideoCover.setImageResource(R.mipmap.icon_add_photo_bg);
            videoPath = null;
            SPUtils.putString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", null);
            finish();
        }
    }

    /**
     * Sends the local file path as fileName. The presenter echoes the path back in
     * getAliyunVideoUploadAuth. Used both for the first upload and again after a token expires.
     */
    private void requestGetAuthToken(String videoPath) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("title", AppConfig.ANDROID_RANDOM_NUM);
        hashMap.put("fileName", videoPath);
        hashMap.put("type", 1);
        presenter.getAliyunVideoUploadAuth(hashMap, videoPath);
    }

    @Override
    public void getAliyunVideoUploadAuth(AliyunVideoUploadAuthBean aliyunVideoUploadAuthBean, HashMap hashMap, String videoPath, String netState) {
        stopDialog();
        switch (String.valueOf(netState)) {
            case "NET_SUCCESS":
                if (aliyunVideoUploadAuthBean.getData() != null) {
                    uploadAuth = aliyunVideoUploadAuthBean.getData().getUploadAuth();
                    videoId = aliyunVideoUploadAuthBean.getData().getVideoId();
                    uploadAddress = aliyunVideoUploadAuthBean.getData().getUploadAddress();
                    refreshGetUploadAuth(videoPath);
                }
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast("凭证获取失败，请重试");
                uploadVideoDialog.dismiss();
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                uploadVideoDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * sendMessage only queues the start-upload message, and the handler builds a new client when
     * it runs it. After a token expiry, resumeWithAuth is also applied here with the fresh auth to
     * the client currently held in uploader.
     */
    private void refreshGetUploadAuth(String videoPath) {
        Message message = Message.obtain();
        message.what = POST_UPLOAD_ALI_YUN;
        message.obj = videoPath;
        handler.sendMessage(message);
        if (resumeGetAuth) {
            uploader.resumeWithAuth(uploadAuth);
        }
    }

    /**
     * The callbacks run off the UI path, so each one that touches the dialog goes through the
     * handler. init(callback) and setRegion must come before addFile and start.
     */
    private void uploadAliyunVideoClient(String videoPath) {
        uploader = new VODUploadClientImpl(getApplicationContext());

        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                OSSLog.logDebug("onUploadSucceed ------------------" + info.getFilePath());
                super.onUploadSucceed(info);
                Message message = Message.obtain();
                message.what = POST_UPLOAD_FINISH;
                message.obj = info;
                handler.sendMessage(message);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                OSSLog.logError("onUploadFailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                super.onUploadFailed(info, code, message);
                // Posted to the handler so that the dialog and toast are handled on the main
                // thread.
                handler.post(() -> {
                    uploadVideoDialog.dismiss();
                    ToastUtil.getInstance().showToast("视频上传失败，请重试");
                });
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);
                // Computed in long arithmetic before the int cast; for example, 3,000,000 of
                // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25. Each update is delivered
                // 500 ms late.
                int progress = (int) (uploadedSize * 100 / totalSize);
                Message message = Message.obtain();
                message.arg1 = progress;
                message.what = POST_UPLOAD_PROGRESS;
                handler.sendMessageDelayed(message, 500);
            }

            @Override
            public void onUploadTokenExpired() {
                OSSLog.logError("onUploadTokenExpired ------------- ");
                super.onUploadTokenExpired();
                // The callback carries no path, so the new credential request uses the activity's
                // videoPath field, which holds the path picked by the user.
                resumeGetAuth = true;
                requestGetAuthToken(PublishVideoTypeActivity.this.videoPath);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                OSSLog.logError("onUploadRetry ------------- ");
                super.onUploadRetry(code, message);
            }

            @Override
            public void onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ");
                super.onUploadRetryResume();
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Each file needs the auth and address from the latest server response before it
                // can upload. uploadAuth and uploadAddress are filled in
                // getAliyunVideoUploadAuth.
                uploader.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
                OSSLog.logError("onUploadStarted uploadFileInfo :" + info.getFilePath() + ", endpoint: " + info.getEndpoint() + ", bucket:" + info.getBucket() + ", object:" + info.getObject() + ", status:" + info.getStatus());
            }
        };
        // The callback must be registered before the file is added and the upload is started.
        uploader.init(callback);
        uploader.setRegion("cn-Beijing");
        VodInfo vodInfo = new VodInfo();
        uploader.addFile(videoPath, vodInfo);
        uploader.start();
    }

    /**
     * Limited to one video with no camera and no images. The result returns to onActivityResult
     * under REQUEST_SELECT_VIDEO_CODE in the "selectItems" extra.
     */
    private void selectVideo() {
        ImagePicker.getInstance()
                .setTitle("选择视频")
                .showCamera(false)//是否显示拍照按钮
                .showImage(false)//是否展示图片
                .showVideo(true)//是否展示视频
                .filterGif(true)//是否过滤gif
                .setMaxCount(1)//最大选择数量
                .setSingleType(true)//图片多类型是否共存
                .setImagePaths(null)//保存上一次选择图片的状态，如果不需要可以忽略
                .setImageSelectedNum(0)//保存上一次选择视频的数量
                .setImageLoader(new GlideLoaderUtil())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_VIDEO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picker results are handled, and only the first path is used.
        // getFrameAtTime takes microseconds, so 1 asks for the sync frame closest to the very
        // start. release sits in a try because it is declared to throw IOException.
        if (requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
            if (imagePaths.size() > 0) {
                videoPath = imagePaths.get(0);
                LogUtils.e("onActivityResult---", "videoPath--" + videoPath);
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                retr.setDataSource(videoPath);
                bitmap = retr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                try {
                    retr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ivVideoCover.setImageBitmap(bitmap);
                iv_video_play.setVisibility(View.VISIBLE);
                imgDel.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.img_del, R.id.iv_select_zuopin_tag, R.id.iv_syn_class_circle_tag, R.id.iv_video_play, R.id.iv_video_cover, R.id.rl_customview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_del: {
                // Only active when a video is present and the screen type is 2; it restores the
                // placeholder cover and hides the play and delete icons.
                if (!TextUtils.isEmpty(videoPath) && publishType == 2) {
                    ivVideoCover.setImageResource(R.mipmap.icon_add_photo_bg);
                    iv_video_play.setVisibility(View.GONE);
                    imgDel.setVisibility(View.GONE);
                    videoPath = "";
                }
            }
            break;
            case R.id.iv_select_zuopin_tag: {
                // Switching off restores publishTypeParam from the intent extra (0 when absent)
                // rather than from the current field.
                if (isZuopinTag) {
                    ivSelectZuoPinTag.setImageResource(R.mipmap.icon_switch_check_red);
                    publishTypeParam = 3;
                    isZuopinTag = false;
                    LogUtils.e("是否标记成作品---", "publishTypeParam =" + publishTypeParam);
                } else {
                    ivSelectZuoPinTag.setImageResource(R.mipmap.icon_switch_normal);
                    publishType = getIntent().getIntExtra("publishType", 0);
                    publishTypeParam = publishType;
                    isZuopinTag = true;
                    LogUtils.e("是否标记成作品", "publishTypeParam =" + publishTypeParam);
                }
            }
            break;
            case R.id.iv_syn_class_circle_tag: {
                // Flips the sync switch between sending in_circle 1 and 0.
                if (isSynClassCircle) {
                    ivSynClassCircleTag.setImageResource(R.mipmap.icon_switch_check_red);
                    paramSynClassCircle = 1;
                    isSynClassCircle = false;
                    LogUtils.e("是否同步到班级圈---", "paramSynClassCircle = " + paramSynClassCircle);
                } else {
                    ivSynClassCircleTag.setImageResource(R.mipmap.icon_switch_normal);
                    paramSynClassCircle = 0;
                    isSynClassCircle = true;
                    LogUtils.e("是否同步到班级圈", "paramSynClassCircle = " + paramSynClassCircle);
                }
            }
            break;
            // The cover and play icons behave the same way: play the video when one is set,
            // otherwise open the picker.
            case R.id.iv_video_cover: {
                if (!TextUtils.isEmpty(videoPath)) {
                    playVideo();
                } else {
                    selectVideo();
                }
            }
            break;
            case R.id.iv_video_play: {
                if (!TextUtils.isEmpty(videoPath)) {
                    playVideo();
                } else {
                    selectVideo();
                }
            }
            break;
            case R.id.rl_customview: {
                // When AppUtils.isFastClick(2000) returns false, the tap is ignored and nothing is
                // published.
                if (!AppUtils.isFastClick(2000)) {
                    return;
                }
                // Any type other than 2 makes the publish tap do nothing. The dialog is shown
                // before compression because the compression callbacks update it.
                if (publishType == 2) { //视频
                    if (TextUtils.isEmpty(videoPath)) {
                        ToastUtil.getInstance().showToast("请添加内容");
                        return;
                    }
                    uploadVideoDialog = new UploadVideoDialog(PublishVideoTypeActivity.this);
                    uploadVideoDialog.show();
                    compressVideo(videoPath);
                }
            }
            break;
        }
    }

    /**
     * Writes the compressed file to the public Downloads folder as "VID_" plus a formatted
     * timestamp plus ".mp4". Success uploads the compressed file; failure falls back to uploading
     * the original path. In both branches the second setText replaces the first immediately.
     */
    private void compressVideo(String videoPath) {
        File filePic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String destPath = filePic.getAbsolutePath() + File.separator + "VID_" + TimeUtil.formatData(TimeUtil.dateFormatYMDAHM, System.currentTimeMillis()) + ".mp4";
        VideoCompress.compressVideoLow(videoPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                uploadVideoDialog.setText("视频压缩进度：100%");
                uploadVideoDialog.setText("请求上传凭证，请稍后...");
                requestGetAuthToken(destPath);
            }

            @Override
            public void onFail() {
                uploadVideoDialog.setText("视频压缩失败");
                uploadVideoDialog.setText("请求上传凭证，请稍后...");
                requestGetAuthToken(videoPath);
            }

            @Override
            public void onProgress(float percent) {
                // Values above 100 are shown as 100, and the cast truncates, so 57.8 displays as
                // 57.
                if (percent <= 100) {
                    uploadVideoDialog.setText("视频压缩进度：" + (int) percent + "%");
                } else {
                    uploadVideoDialog.setText("视频压缩进度：100%");
                }
            }
        });
    }

    /**
     * Opens the preview for the current videoPath; only reached when it is non-empty.
     */
    private void playVideo() {
        VideoPreviewActivity.startVideoPreviewActivity(this, videoPath);
    }

    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity.
     * That makes this the point where SDK and presenter callbacks reach the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case POST_UPLOAD_ALI_YUN:
                    uploadAliyunVideoClient((String) msg.obj);
                    break;
                case POST_UPLOAD_FINISH:
                    // Closes the progress dialog and then sends the publish request with img_type
                    // 2 and the stored videoId.
                    uploadVideoDialog.dismiss();
                    postPublishClassCircle(2);
                    break;
                case POST_UPLOAD_PROGRESS:
                    // Each progress message resets the status text and moves the bar to the
                    // percentage in arg1.
                    uploadVideoDialog.setText("凭证请求成功，视频上传中...");
                    uploadVideoDialog.setProgress(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MultiSelectStudentsBean.getInstance().cleanArray();
        SingleCheckClassBean.getInstance().setClassID(0);
        SingleCheckClassBean.getInstance().setClassName("");

        saveVideoDraft();

        if (uploader != null) {
            uploader.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog is two thirds of the display width, with division done first in integers; for
     * example, 1080 / 3 * 2 = 720. It is not cancelable, so the user must choose. "Continue" keeps
     * the restored state. "Discard" clears either the photo draft or the video state depending on
     * CIRCLE_PUBLISH_TYPE, and then removes that key.
     */
    public void showDraftDiaLog() {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.dialog_ceping_draft, null);
        WindowManager m = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        int displayWidth = m.getDefaultDisplay().getWidth();
        int dialogWidth = displayWidth / 3 * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = dialogWidth;
        v.setLayoutParams(params);
        final Dialog dialog = new Dialog(this.activity, R.style.custom_dialog);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
        TextView dialogText = (TextView) v.findViewById(R.id.texttitles);
        dialogText.setText("系统检测到有未完成记录\n\n是否继续？");
        TextView dialogOk = (TextView) v.findViewById(R.id.dialogbtnsure);
        dialogOk.setText("继续");
        LinearLayout dialogbtnok = (LinearLayout) v.findViewById(R.id.dialog_linear_sure);
        dialogbtnok.setOnClickListener(v1 -> {
            dialog.cancel();
            adapter.notifyDataSetChanged();
        });
        TextView dialogCancle = (TextView) v.findViewById(R.id.dialogbtncancle);
        dialogCancle.setText("放弃");
        LinearLayout dialogbtncancle = (LinearLayout) v.findViewById(R.id.dialog_linear_cancle);
        dialogbtncancle.setOnClickListener(v12 -> {
            dialog.cancel();
            mEdtContent.setText("");
            // initData wrote this screen's type into the key before getVideoDraft ran, so here it
            // normally holds the intent's publishType.
            if ("1".equals(SPUtils.getString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", ""))) {
                pathList.clear();
                pathList.add("add_photo");
                adapter.notifyDataSetChanged();
                SPUtils.remove(activity, "photo_draft");
            } else {
                rlVideo.setVisibility(View.VISIBLE);
                rvPhoto.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
                imgDel.setVisibility(View.GONE);
                ivVideoCover.setImageBitmap(null);
                ivVideoCover.setImageResource(R.mipmap.icon_add_photo_bg);
                videoPath = null;
                SPUtils.remove(activity, "video_draft");
            }
            SPUtils.remove(activity, "CIRCLE_PUBLISH_TYPE");
        });
    }

    /**
     * Gson parses the stored JSON into a Map. A path that MediaMetadataRetriever rejects with
     * IllegalArgumentException, such as a file that no longer exists, resets every field and
     * removes both keys. It then returns without showing the dialog. The retriever is released in
     * finally on both paths.
     */
    private void getVideoDraft() {
        String data = SPUtils.getString(Global.getInstance(), "video_draft", "");
        if (!TextUtils.isEmpty(data)) { //发布草稿
            Gson gson = new Gson();
            Map<String, Object> result = gson.fromJson(data, Map.class);
            String desc = (String) result.get("title"); //描述
            if (!TextUtils.isEmpty(desc)) {
                mEdtContent.setText(desc);
                mEdtContent.setSelection(desc.length());
            }
            videoPath = (String) result.get("videoPath"); //路径

            rlVideo.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(videoPath)) {
                iv_video_play.setVisibility(View.VISIBLE);
                imgDel.setVisibility(View.VISIBLE);
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(videoPath);
                    bitmap = retr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    ivVideoCover.setImageBitmap(bitmap);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    mEdtContent.setText("");
                    rlVideo.setVisibility(View.VISIBLE);
                    rvPhoto.setVisibility(View.GONE);
                    iv_video_play.setVisibility(View.GONE);
                    imgDel.setVisibility(View.GONE);
                    ivVideoCover.setImageBitmap(null);
                    ivVideoCover.setImageResource(R.mipmap.icon_add_photo_bg);
                    videoPath = null;
                    SPUtils.remove(activity, "video_draft");
                    SPUtils.remove(activity, "CIRCLE_PUBLISH_TYPE");
                    return;
                } finally {
                    try {
                        retr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                iv_video_play.setVisibility(View.GONE);
                imgDel.setVisibility(View.GONE);
            }

            // This restores the flag, the publish type and the tag icon.
            isZuopinTag = (boolean) result.get("isZuopinTag"); //是否标记成作品
            if (!isZuopinTag) {
                ivSelectZuoPinTag.setImageResource(R.mipmap.icon_switch_check_red);
                publishTypeParam = 3;
            }
            showDraftDiaLog();
        }
    }

    /**
     * Removes the draft when the trimmed text and the path are both empty. Otherwise it stores
     * JSON with title, publishType, videoPath and isZuopinTag, for example
     * {"title":"hi","publishType":2,"videoPath":"/v.mp4","isZuopinTag":true}.
     */
    private void saveVideoDraft() {
        if (TextUtils.isEmpty(mEdtContent.getText().toString().trim()) && TextUtils.isEmpty(videoPath)) {
            SPUtils.remove(activity, "video_draft");
        } else { //保存草稿
            videoDraftMap.put("title", mEdtContent.getText().toString().trim());
            videoDraftMap.put("publishType", publishType);
            videoDraftMap.put("videoPath", videoPath);
            videoDraftMap.put("isZuopinTag", isZuopinTag);

            String data = new Gson().toJson(videoDraftMap);
            SPUtils.putString(Global.getInstance(), "video_draft", data);
        }
    }

    @Override
    public void closeLoading() {
        stopDialog();
        rlCustomView.setClickable(true);
    }
}
