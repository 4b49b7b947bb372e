/*
 * Lets the user compose a class-circle post from text, a draggable grid of up to 50 photos (or a
 * video panel, depending on the "publishType" extra), a "works" switch and a sync-to-class-circle
 * switch. Photos come from ImagePicker results or EventBus lists and are kept in pathList, the
 * list the grid adapter is built on. Publishing starts one OSS upload per path; each callback
 * records an (index, url) pair, and once every path has reported, the urls are sorted back into
 * grid order, joined with commas and sent through the presenter. A successful publish clears the
 * draft and finishes. Otherwise onDestroy saves the text, paths and works flag to preferences, and
 * initData restores them and asks whether to continue.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoUploadAuthBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.ImageUploadBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.MultiSelectStudentsBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SingleCheckClassBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.OssManager;
import com.fenlelia.ikindergarten.presenter.newclasscircle.PublishPhotosPresenter;
import com.fenlelia.ikindergarten.utils.AppUtils;
import com.fenlelia.ikindergarten.utils.GlideLoaderUtil;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.classcircle.bean.PhotoInfo;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.UploadPhotosAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.IPublishPhotosView;
import com.fenlelia.ikindergarten.weight.CustomRoundImageView;
import com.fenlelia.ikindergarten.weight.ScrollTouchEditText;
import com.fenlelia.ikindergarten.weight.UploadVideoDialog;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

//动态编辑页--普通照片
public class PublishPhotoTypeActivity extends BaseActivity<IPublishPhotosView, PublishPhotosPresenter> implements IPublishPhotosView {

    /**
     * Post text; its trimmed value is saved as the draft title, while publishing sends the
     * untrimmed text as "title".
     */
    ScrollTouchEditText mEdtContent;  //编辑框
    @BindView(R.id.rl_customview)
    RelativeLayout rlCustomView;    //发布
    /**
     * True while the works switch is off; a tap turns it on, sets this to false and sets
     * publishTypeParam to 3. Saved in the draft, so a restored draft can come back with the switch
     * on.
     */
    private boolean isZuopinTag = true;
    /**
     * Same inverted sense as isZuopinTag: true while the sync switch is off, and
     * paramSynClassCircle holds the matching 0 or 1.
     */
    private boolean isSynClassCircle = true;
    TextView tvPublish;
    /**
     * Not written to the draft, so a reopened screen starts with 0 even when a draft is restored.
     */
    private int paramSynClassCircle = 0;// 【必填】0 否，1是 当前作品是否同时发到班级圈
    /**
     * Taken from the intent extra in initData and read again when the works switch is turned off.
     */
    private int publishType = 1; //1 图片   2 视频
    /**
     * Sent as "type" when publishing; it equals publishType unless the works switch is on, in
     * which case it is 3.
     */
    private int publishTypeParam = 0;   //参数 1：图片 2：视频 3：作品
    /**
     * The grid adapter is built on this list, so changing it in place and calling
     * notifyDataSetChanged updates the grid; its order sets the upload index of each photo.
     */
    private List<String> pathList = new ArrayList<>();
    private Map<String, Object> videoDraftMap = new HashMap<>();
    /**
     * Reused on each save with four keys: publishType, title, pathList and isZuopinTag.
     */
    private Map<String, Object> photoDraftMap = new HashMap<>();
    private List<PhotoInfo> listBean;

    private UploadPhotosAdapter adapter;
    private UploadVideoDialog uploadVideoDialog;

    /**
     * Request codes passed to ImagePicker; onActivityResult acts on the image code.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_SELECT_VIDEO_CODE = 0x02;

    RelativeLayout rlVideo;
    RecyclerView rvPhoto;
    ImageView ivVideoCover; //视频封面
    ImageView iv_video_play;    //播放图标
    ImageView imgDel;        //删除按钮
    ImageView ivSelectZuoPinTag;      //选择作品标记
    ImageView ivSynClassCircleTag;      //选择同步至班级圈标签

    /**
     * Message 16 carries upload progress in arg1 for uploadVideoDialog; messages with any other
     * what value are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 16) {   //更新上传进度
                uploadVideoDialog.setProgress(msg.arg1);
            }
        }
    };

    /**
     * The from value becomes the "publishType" extra: 1 shows the photo grid, and any other value
     * shows the video panel.
     */
    public static void startPublishPhotoTypeActivity(Context context, int from) {
        Intent intent = new Intent(context, PublishPhotoTypeActivity.class);
        intent.putExtra("publishType", from);
        context.startActivity(intent);
    }

    @Override
    public PublishPhotosPresenter initPresenter() {
        // The presenter receives this view, so publish results come back through
        // publishPhotosView.
        return new PublishPhotosPresenter(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so both onEventMainThread handlers
        // receive events only while this screen exists.
        EventBus.getDefault().register(this);
        setTitleText("发布动态");//标题
        setTitleBack();

        tvPublish.setText("发布");
        tvPublish.setTextColor(getContext().getColor(R.color.white));
        rlCustomView.setBackgroundResource(R.drawable.login_btn_click);

        // Three-column vertical grid backed directly by pathList.
        adapter = new UploadPhotosAdapter(R.layout.item_upload_photo, pathList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(layoutManager);
        // Dragging by the thumbnail (img_small) reorders the grid items through ItemTouchHelper.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvPhoto);
        adapter.enableDragItem(mItemTouchHelper, R.id.img_small, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });

        //添加照片的footer
        final View view = LayoutInflater.from(activity).inflate(R.layout.footer_add_photo_view, null);

        CustomRoundImageView footerIvAddPhoto = view.findViewById(R.id.iv_add_photo);
        adapter.addFooterView(view);
        adapter.setFooterViewAsFlow(true);
        rvPhoto.setAdapter(adapter);

        // Delete removes the path, then removes and re-adds the footer so there is exactly one add
        // button. For example, at 50 photos the footer is gone; deleting one leaves 49 and brings
        // the footer back.
        adapter.setOnItemChildClickListener((adapters, view1, position) -> {
            switch (view1.getId()) {
                case R.id.img_del:
                    // Guards against a position that no longer exists in pathList.
                    if (pathList != null && pathList.size() > position) {
                        pathList.remove(position);
                        adapter.removeAllFooterView();
                        adapter.addFooterView(view);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.img_small:
                    // The cast holds because pathList is created as an ArrayList.
                    SelectPhotoPreviewActivity.startSelectPhotoPreviewActivity(activity, position, (ArrayList<String>) pathList);
                    break;
            }
        });
        footerIvAddPhoto.setOnClickListener(view12 -> {
            selectPhotos();
        });
    }

    //选择照片list
    @Subscribe
    public void onEventMainThread(List<String> imagePath) {
        pathList.clear();
        pathList.addAll(imagePath);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(String event) {
        switch (event) {
            case "EB_SELECT_STUDENTS":  //选择学生
                break;
        }
    }


    @Override
    protected void initData() {
        // A missing extra yields 0, which takes the video branch below.
        publishType = getIntent().getIntExtra("publishType", 0);
        // Stored as text so that getPhotoDraft and the draft dialog can check for "1".
        SPUtils.putString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", publishType + "");

        publishTypeParam = publishType;
        if (publishTypeParam == 1) {
            rlVideo.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.VISIBLE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.GONE);
            // videoPath starts out empty, so on first display the play icon and delete button are
            // hidden.
            if (!TextUtils.isEmpty(videoPath)) {
                iv_video_play.setVisibility(View.VISIBLE);
                imgDel.setVisibility(View.VISIBLE);
            } else {
                iv_video_play.setVisibility(View.GONE);
                imgDel.setVisibility(View.GONE);
            }
        }

        // Reads back the value written just above, so a saved draft is restored only on the photo
        // screen (publishType 1).
        String savedPublishType = SPUtils.getString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", "");
        if ("1".equals(savedPublishType)) {
            getPhotoDraft();    //获取照片草稿
        }
    }

    //发布班级圈
    private void postPublishClassCircle(String imgUrl, int img_type) {
        // Account, class and student ids come from UserManager; "type" carries publishTypeParam
        // (1, 2 or 3) and img_type is the media kind given by the caller.
        Map<String, Object> publishClassCircleMap = new HashMap<>();
        publishClassCircleMap.put("account_id", UserManager.getInstance().getMember_id());
        publishClassCircleMap.put("type", publishTypeParam);    //1 图片   2 视频  3  作品
        publishClassCircleMap.put("class_id", UserManager.getInstance().getClass_id());
        publishClassCircleMap.put("student_ids", UserManager.getInstance().getStudent_id());
        publishClassCircleMap.put("img_type", img_type); //1  图片  2 视频
        publishClassCircleMap.put("img_url", imgUrl);
        publishClassCircleMap.put("title", mEdtContent.getText().toString());
        publishClassCircleMap.put("in_circle", paramSynClassCircle);//是否同步至班级圈
        presenter.requestPublishPhotos(publishClassCircleMap);
    }

    @Override
    public void publishPhotosView(PublishPhotoTypeBean publishPhotosBeanBean) {
        // Clearing pathList and the text before finish() makes onDestroy's savePhotoDraft take its
        // empty branch and remove the draft, instead of saving the post that was just published.
        if (publishPhotosBeanBean != null) {
            stopDialog();
            ToastUtil.getInstance().showToast("发布成功");
            EventBus.getDefault().post("EB_PUBLISH_SUCCESS");
            SPUtils.remove(activity, "photo_draft");
            pathList.clear();
            mEdtContent.setText("");
            adapter.notifyDataSetChanged();
            // Resets the stored type; onDestroy's draft save does not depend on it.
            SPUtils.putString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", null);
            finish();
        }
    }

    @Override
    public void closeLoading() {

    }

    /**
     * 选择图片
     */
    private void selectPhotos() {
        // The current count is passed as the already-selected number while the maximum stays at
        // 50.
        int selectPhotoNum = pathList.size();
        LogUtils.e("selectPhotos--", "已经选择的照片数量 selectPhotoNum == " + selectPhotoNum);
        ImagePicker.getInstance()
                .setTitle("选择相册")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .filterGif(true)//设置是否过滤gif图片
                .setMaxCount(50)//设置最大选择图片数目(默认为1，单选时无效)
                .setSingleType(true)//设置图片视频不能同时选择
                .setImagePaths(null)//保存上一次选择图片的状态，如果不需要可以忽略
                .setImageSelectedNum(selectPhotoNum)//设置默认选中张数，单选时无效
                .setImageLoader(new GlideLoaderUtil())//设置自定义图片加载器,使用外部图片加载框架必须要设置此项
                .start(this, REQUEST_SELECT_IMAGES_CODE);
    }


    /**
     * 选择视频
     */
    private void selectVideo() {
        ImagePicker.getInstance()
                .setTitle("选择视频")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .filterGif(true)//设置是否过滤gif图片
                .setMaxCount(1)//设置最大选择图片数目(默认为1，单选时无效)
                .setSingleType(true)//设置图片视频不能同时选择
                .setImagePaths(null)//保存上一次选择图片的状态，如果不需要可以忽略
                .setImageSelectedNum(0)//设置默认选中张数，单选时无效
                .setImageLoader(new GlideLoaderUtil())//设置自定义图片加载器,使用外部图片加载框架必须要设置此项
                .start(this, REQUEST_SELECT_VIDEO_CODE);
    }

    //获取图片返回的list
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful image-picker results are merged; other request codes and cancelled
        // results leave pathList unchanged.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
            LogUtils.e("onActivityResult--", "mImagePaths--> = " + imagePaths);
            // Room left under the cap of 50. For example, with 45 existing photos and 8 picked,
            // room is 5, so the first five are added and the list reaches 50.
            int selectPicNum = 50 - pathList.size();
            if (selectPicNum >= imagePaths.size()) {
                pathList.addAll(imagePaths);
            } else {
                for (int i = 0; i < selectPicNum; i++) {
                    pathList.add(imagePaths.get(i));
                }
            }
            // At the cap the add footer is removed; the delete handler puts it back.
            if (pathList.size() >= 50) {
                adapter.removeAllFooterView();
            }

            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_customview, R.id.iv_select_zuopin_tag, R.id.iv_syn_class_circle_tag,
            R.id.iv_video_cover, R.id.iv_video_play, R.id.img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video_play:    //播放
            case R.id.iv_video_cover:   //封面
                // Without a chosen video, tapping the cover or play icon opens the video picker
                // instead of playback.
                if (!TextUtils.isEmpty(videoPath)) {
                    playVideo();
                } else {
                    selectVideo();
                }
                break;
            case R.id.img_del:
                // Acts only on a video post that has a video: it resets the cover to the add
                // placeholder and clears videoPath.
                if (!TextUtils.isEmpty(videoPath) && publishType == 2) {
                    ivVideoCover.setImageResource(R.mipmap.icon_add_photo_bg);
                    iv_video_play.setVisibility(View.GONE);
                    imgDel.setVisibility(View.GONE);
                    videoPath = "";
                }
                break;
            case R.id.iv_select_zuopin_tag:  //是否将当前内容标记成作品
                if (isZuopinTag) {
                    ivSelectZuoPinTag.setImageResource(R.mipmap.icon_switch_check_red);
                    publishTypeParam = 3;
                    isZuopinTag = false;
                    LogUtils.e("是否标记成作品---", "publishTypeParam =" + publishTypeParam);
                } else {
                    ivSelectZuoPinTag.setImageResource(R.mipmap.icon_switch_normal);
                    // Turning works off re-reads the intent extra, so publishTypeParam returns to
                    // the screen's own type.
                    publishType = getIntent().getIntExtra("publishType", 0);
                    publishTypeParam = publishType;
                    isZuopinTag = true;
                    LogUtils.e("是否标记成作品", "publishTypeParam =" + publishTypeParam);
                }
                break;
            case R.id.iv_syn_class_circle_tag:  //同步至班级圈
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
                break;
            case R.id.rl_customview:        //content确认按钮
                // The publish steps run only when AppUtils.isFastClick(500) returns true.
                if (AppUtils.isFastClick(500)) {
                    LogUtils.e("--->", "pathList.size()  = " + pathList.size());

                    // With no photos, the user gets a toast and no loading dialog is shown.
                    if (pathList.size() <= 0) {
                        ToastUtil.getInstance().showToast("请添加内容");
                        return;
                    }
                    startDialog();
                    // The pair lists are emptied before each round so the completion count starts
                    // at zero; a new press after a failed round also starts clean.
                    index.clear();
                    ossImageUrls.clear();
                    // Each path is uploaded with its grid position, which comes back as
                    // uploadIndex so the results can be put back in order.
                    for (int i = 0; i < pathList.size(); i++) {
                        uploadImageOSS(pathList.get(i), i);
                    }
                }
                break;
        }
    }

    /**
     * Forwards one file to OssManager; completion order can differ from call order, which is why
     * the position travels with the upload.
     */
    private void uploadImageOSS(String fileCropUri, int uploadPosition) {
        LogUtils.e(" --OSS-uploadImage ", " fileCropUri=" + fileCropUri);
        LogUtils.e(" --OSS-uploadImage ", " uploadPosition=" + uploadPosition);
        OssManager.getInstance().uploadImage(this, uploadPosition, fileCropUri, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int index, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(int uploadIndex, String endpoint, String httpUrl, String url) {
                LogUtils.e("-OSS-uploadImage", "onSuccess =  relativeImageUrl = " + httpUrl);
                //oss 上传文件成功后，将返回的 url 拼接，每拼接一个 +","
                index.add(uploadIndex);
                ossImageUrls.add(url);
                LogUtils.e("-OSS-uploadImage--", "pathList.size()=" + pathList.size());
                LogUtils.e("-OSS-uploadImage--", "index.size()=" + index.size());

                //判断imgurl是否保存完成的方式是，pathlist.size ==index.size
                //当二者相等的时候，说明拼接已经完成
                if (pathList.size() == index.size()) {

                    List<ImageUploadBean> beanList = new ArrayList<>();
                    for (int i = 0; i < ossImageUrls.size(); i++) {
                        ImageUploadBean imageUploadBean = new ImageUploadBean();
                        imageUploadBean.setIndex(index.get(i));
                        imageUploadBean.setImageUrl(ossImageUrls.get(i));
                        beanList.add(imageUploadBean);

                    }
                    // Restores grid order. For example, uploads 0, 1 and 2 finishing as 2, 0, 1
                    // give index [2, 0, 1], and sorting yields urls for 0, 1 and 2.
                    Collections.sort(beanList, new Comparator<ImageUploadBean>() {//升序排序
                        public int compare(ImageUploadBean o1,
                                           ImageUploadBean o2) {
                            return o1.getIndex() - o2.getIndex();
                        }
                    });
                    // Each url is appended with a trailing comma, and the last comma is cut off
                    // below, so "a,b,c," becomes "a,b,c"; the buffer is never empty here because
                    // at least one path exists.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < beanList.size(); i++) {
                        LogUtils.e("-----排序后", "beanList.getIndex = " + beanList.get(i).getIndex());
                        LogUtils.e("-----排序后", "beanList.getImageUrl = " + beanList.get(i).getImageUrl());
                        stringBuffer.append(beanList.get(i).getImageUrl() + ",");
                    }

                    imageUrlStr = stringBuffer.substring(0, stringBuffer.length() - 1).trim();

                    LogUtils.e("-------最后拼接好的结果------------>>>>imageUrlStr-----------", imageUrlStr);
                    //发布动态
                    postPublishClassCircle(imageUrlStr, 1);
                }
            }


            @Override
            public void onFailure(int index) {
                // Dismisses the loading dialog; pairs already collected stay until the next
                // publish press clears them.
                stopDialog();
                ToastUtil.getInstance().showToast("onFailure");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    /**
     * index and ossImageUrls are parallel lists filled in completion order; entry i of one
     * belongs to entry i of the other.
     */
    String imageUrlStr = "";
    /**
     * Empty means no video is chosen; the cover, play and delete handlers branch on it.
     */
    String videoPath = "";
    List<Integer> index = new ArrayList<>();
    List<String> ossImageUrls = new ArrayList<>();

    @Override
    public void getAliyunVideoUploadAuth(AliyunVideoUploadAuthBean auth, HashMap vodUploadContents, String endpoint, String token) {

    }

    private void playVideo() {
        // Opens the preview screen for the current video path.
        VideoPreviewActivity.startVideoPreviewActivity(this, videoPath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_photo_type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MultiSelectStudentsBean.getInstance().cleanArray();
        SingleCheckClassBean.getInstance().setClassID(0);
        SingleCheckClassBean.getInstance().setClassName("");
        savePhotoDraft();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    public void showDraftDiaLog() {
        // Dialog asking whether to keep a restored draft; it is only opened from getPhotoDraft
        // after the draft has been loaded.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ceping_draft, null);
        int widthPixels;
        // Two thirds of the screen width using integer division; for example, 1080 / 3 * 2 = 720
        // pixels.
        widthPixels = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.width = widthPixels;
        view.setLayoutParams(linearParams);
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(view);
        // Not cancelable, so the user has to pick continue or discard.
        dialog.setCancelable(false);
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (!isFinishing()) {
            dialog.show();
        }

        TextView dialogText = view.findViewById(R.id.texttitles);
        dialogText.setText("系统检测到有未完成记录" + "\n\n" + "是否继续？");

        TextView dialogJixu = view.findViewById(R.id.dialogbtnsure);         //继续
        dialogJixu.setText("继续");
        LinearLayout dialogLinearSure = view.findViewById(R.id.dialog_linear_sure);
        // Continue keeps the restored text and photos and only refreshes the grid.
        dialogLinearSure.setOnClickListener(view1 -> {
            dialog.cancel();
            adapter.notifyDataSetChanged();
        });

        TextView dialogFangqi = view.findViewById(R.id.dialogbtncancle);         //放弃
        dialogFangqi.setText("放弃");
        LinearLayout dialogLinearCancle = view.findViewById(R.id.dialog_linear_cancle);
        // Discard clears the text and, on the photo screen, the photos and the saved draft.
        dialogLinearCancle.setOnClickListener(view2 -> {
            dialog.cancel();
            mEdtContent.setText("");
            String savedPublishType = SPUtils.getString(Global.getInstance(), "CIRCLE_PUBLISH_TYPE", "");
            if ("1".equals(savedPublishType)) {
                pathList.clear();
                adapter.notifyDataSetChanged();
                SPUtils.remove(activity, "photo_draft");
            }
            // The type key is removed in either case; initData writes it again the next time the
            // screen opens.
            SPUtils.remove(activity, "CIRCLE_PUBLISH_TYPE");
        });


    }

    //获取图片草稿
    @SuppressWarnings("unchecked")
    private void getPhotoDraft() {
        // Gson reads the draft into a plain Map, so the JSON array comes back as an ArrayList of
        // strings and the flag as a Boolean, which is what the casts below expect.
        String photo_draft = SPUtils.getString(Global.getInstance(), "photo_draft", "");
        if (!TextUtils.isEmpty(photo_draft)) {
            Map<String, Object> photoDraft = new Gson().fromJson(photo_draft, Map.class);
            String title = (String) photoDraft.get("title");
            if (!TextUtils.isEmpty(title)) {
                mEdtContent.setText(title);
                mEdtContent.setSelection(title.length());
            }
            ArrayList<String> listObject = (ArrayList<String>) photoDraft.get("pathList");
            pathList.clear();
            // Copied element by element into the existing pathList because the adapter holds that
            // list.
            for (int i = 0; i < listObject.size(); i++) {
                pathList.add(listObject.get(i));
            }
            adapter.notifyDataSetChanged();
            // Restores the flag, the works icon and publishTypeParam.
            isZuopinTag = (Boolean) photoDraft.get("isZuopinTag");
            if (!isZuopinTag) {
                ivSelectZuoPinTag.setImageResource(R.mipmap.icon_switch_check_red);
                publishTypeParam = 3;
            }
            // Shown after the content is restored, so the draft is visible behind the dialog.
            showDraftDiaLog();
        }
    }

    //照片草稿
    private void savePhotoDraft() {
        // With blank text and no photos, the saved draft is removed instead of storing an empty
        // one.
        if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())
                && (pathList == null || pathList.size() <= 0)) {
            SPUtils.remove(activity, "photo_draft");
            return;
        }
        photoDraftMap.put("publishType", publishType);
        photoDraftMap.put("title", mEdtContent.getText().toString().trim());
        // The list is serialized as a JSON array, which getPhotoDraft reads back as an ArrayList.
        photoDraftMap.put("pathList", pathList);
        photoDraftMap.put("isZuopinTag", isZuopinTag);
        String photoDraft = new Gson().toJson(photoDraftMap);
        SPUtils.putString(Global.getInstance(), "photo_draft", photoDraft);
    }
}
