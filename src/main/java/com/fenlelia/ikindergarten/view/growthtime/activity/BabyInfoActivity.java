/*
 * Shows and edits the current child's profile. On entry and on pull-to-refresh it asks the
 * presenter for student info, using the member and student ids from UserManager, and the presenter
 * answers through reqStudentInfoResult, which fills the views. Tapping sex, birthday or
 * relationship opens a picker whose choice goes to reqStudentUpdate, and reqStudentUpdateResult
 * writes back the changed fields and posts the new age on EventBus. Tapping the avatar offers
 * camera or gallery; onActivityResult sends the image to ClipImageActivity, then Base64-encodes
 * the cropped file and uploads it. tempFile carries the camera output path across that round trip
 * and is kept in saved instance state, while the EventBus registration made in initView is
 * released in onDestroy.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.growthtime.BabyInfoBean;
import com.fenlelia.ikindergarten.bean.mine.StudentUploadHeadEB;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.growthtime.BabyInfoPresenter;
import com.fenlelia.ikindergarten.utils.ImageToBase64Util;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.PhotoUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.impl.IBabyInfoView;
import com.fenlelia.ikindergarten.view.mine.activity.ChangeChildActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ClipImageActivity;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BabyInfoActivity extends BaseActivity<IBabyInfoView, BabyInfoPresenter> implements IBabyInfoView {
    /**
     * Request codes told apart in onActivityResult (capture, pick, crop) and in the permission
     * requests made from the avatar popup; each value must stay distinct.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    @BindView(R.id.icon_back)
    ImageView icon_back;
    @BindView(R.id.img_babyinfo_bg)
    ImageView img_babyinfo_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.img_baby_header)
    CircleImageView img_baby_header;
    @BindView(R.id.tv_baby_name)
    TextView tv_baby_name;
    @BindView(R.id.tv_baby_name1)
    TextView tv_baby_name1;
    @BindView(R.id.tv_baby_age)
    TextView tv_baby_age;
    @BindView(R.id.tv_baby_sex)
    TextView tv_baby_sex;
    @BindView(R.id.tv_baby_birthday)
    TextView tv_baby_birthday;
    @BindView(R.id.tv_relationship)
    TextView tv_relationship;
    @BindView(R.id.tv_baby_status)
    TextView tv_baby_status;
    @BindView(R.id.tv_baby_enter_time)
    TextView tv_baby_enter_time;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_header_container)
    RelativeLayout rl_header_container;
    @BindView(R.id.rl_title_container)
    RelativeLayout rl_title_container;
    /**
     * Scroll offset, in pixels, after which the title bar switches to its solid style; it stays 0
     * until the header has been laid out.
     */
    private int distance;
    /**
     * Built once in initDatePicker and reused for every birthday tap, so it must exist before
     * onViewClicked can call show().
     */
    private TimePickerView pvCustomLunar;
    /**
     * Target file the camera writes into; set in gotoCamera and read back when REQUEST_CAPTURE
     * returns.
     */
    private File tempFile;

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark status icons.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    public BabyInfoPresenter initPresenter() {
        return new BabyInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; SwitchCurrentChildEB posts only reach
        // this screen between those two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);                       //是否开启纯滚动模式
        refreshLayout.setRefreshHeader(new MaterialHeader(this)
                .setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);     //是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableNestedScroll(true);                          //是否启用嵌套滚动
        // Starts the first load: once the refresh runs it reaches the onRefresh listener set just
        // below, which calls reqStudentInfo.
        refreshLayout.autoRefresh();                                        //第一次进入触发自动刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reqStudentInfo();
            }
        });
        //计算头部区域底部与标题栏底部之间的距离
        rl_header_container.post(() -> {
            distance = rl_header_container.getBottom() - rl_title_container.getBottom();
        });
        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                //滚动超过头部区域后改变标题栏的背景、返回图标和标题颜色
                if (Math.abs(y * 1.0f) > distance) {
                    rl_title_container.setBackgroundColor(getResources().getColor(R.color.white));
                    Glide.with(Global.getInstance()).load(R.mipmap.icon_back_black).into(icon_back);
                    tv_title.setTextColor(getResources().getColor(R.color.color_1E2531));
                } else {
                    rl_title_container.setBackgroundColor(getResources().getColor(R.color.transparent));
                    Glide.with(Global.getInstance()).load(R.mipmap.icon_back_white).into(icon_back);
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        initDatePicker();
    }

    /**
     * The member id is turned into a String by concatenation; the student id is passed through
     * unchanged.
     */
    private void reqStudentInfo() {
        presenter.reqStudentInfo(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id());
    }

    @Override
    public void reqStudentInfoResult(BabyInfoBean bean, String result) {
        // The spinner is stopped first so it ends whatever the outcome; on NET_FAIL or NET_ERROR
        // the shown values stay as they were and no message appears.
        refreshLayout.finishRefresh();
        switch (result) {
            case "NET_SUCCESS":
                refreshBabyInfo(bean);
                break;

            //接口返回失败
            case "NET_FAIL":
                break;
            case "NET_ERROR":
                break;

        }
    }

    private void refreshBabyInfo(BabyInfoBean bean) {
        // Background and avatar both fall back to bundled images while loading and on load
        // failure, so an empty or broken URL still shows a picture.
        Glide.with(Global.getInstance()).load(bean.getData().getBackground_img()).placeholder(R.mipmap.icon_babyinfo_header_bg).error(R.mipmap.icon_babyinfo_header_bg).into(img_babyinfo_bg);
        Glide.with(Global.getInstance()).load(bean.getData().getStudent_info().getImg_url()).placeholder(R.mipmap.icon_baby_header_rectangle_default).error(R.mipmap.icon_baby_header_rectangle_default).into(img_baby_header);
        tv_baby_name.setText(bean.getData().getStudent_info().getName());
        tv_baby_name1.setText(bean.getData().getStudent_info().getName());
        tv_baby_age.setText(bean.getData().getStudent_info().getAge());
        // Sex code 1 shows male, 2 female, and 0 or any other value unknown; the same codes are
        // used in refreshBabyInfoUpdateResult and by the index order in initSexPicker.
        switch (bean.getData().getStudent_info().getSex()) {
            case 1:
                tv_baby_sex.setText("男");
                break;
            case 2:
                tv_baby_sex.setText("女");
                break;
            case 0:
            default:
                tv_baby_sex.setText("未知");
                break;
        }
        tv_baby_birthday.setText(bean.getData().getStudent_info().getBirth());
        tv_relationship.setText(bean.getData().getStudent_info().getRelationship());
        tv_school_name.setText(bean.getData().getStudent_info().getSchool_name());
        tv_class_name.setText(bean.getData().getStudent_info().getClass_name());
        tv_baby_status.setText(bean.getData().getStudent_info().getStatus());
        tv_baby_enter_time.setText(bean.getData().getStudent_info().getEnter_term());
    }

    @Override
    public void reqStudentUpdateResult(BabyInfoBean bean, String result) {
        // Closes the dialog opened in reqStudentUpdate, on every result.
        stopDialog();
        switch (result) {
            case "NET_SUCCESS":
                refreshBabyInfoUpdateResult(bean);
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
    }

    /**
     * Only the fields a picker can change are refreshed, plus age, which follows from the
     * birthday.
     */
    private void refreshBabyInfoUpdateResult(BabyInfoBean bean) {
        tv_baby_age.setText(bean.getData().getStudent_info().getAge());
        switch (bean.getData().getStudent_info().getSex()) {
            case 1:
                tv_baby_sex.setText("男");
                break;
            case 2:
                tv_baby_sex.setText("女");
                break;
            case 0:
            default:
                tv_baby_sex.setText("未知");
                break;
        }
        tv_baby_birthday.setText(bean.getData().getStudent_info().getBirth());
        tv_relationship.setText(bean.getData().getStudent_info().getRelationship());
        // The age String itself is the EventBus event, so it reaches subscribers whose event
        // parameter is a String.
        EventBus.getDefault().post(bean.getData().getStudent_info().getAge());
    }

    @Override
    public void getUploadHeadView(UploadHeadBean bean, String result) {
        // Closes the dialog opened in upLoadHeadPic.
        stopDialog();
        switch (result) {
            case "NET_SUCCESS":
                uploadSuccessData(bean);
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络并重试");
                break;
        }
    }

    private void uploadSuccessData(UploadHeadBean bean) {
        String img_url = bean.getData().getImg_url();
        // An empty URL leaves the avatar, the stored URL and subscribers untouched and shows no
        // message.
        if (!TextUtils.isEmpty(img_url)) {
            Glide.with(Global.getInstance()).load(img_url).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(img_baby_header);
            // Stores the new URL in UserManager, then posts StudentUploadHeadEB to notify its
            // subscribers.
            UserManager.getInstance().setStudentHeadUrl(img_url);
            EventBus.getDefault().post(new StudentUploadHeadEB());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_info;
    }

    /**
     * Single click handler for all six bound views, routed by view id.
     */
    @OnClick({R.id.icon_back, R.id.img_babyinfo_switch, R.id.tv_baby_birthday, R.id.tv_baby_sex, R.id.tv_relationship, R.id.img_baby_header})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;

            case R.id.img_baby_header:
                openHeadView();
                break;

            case R.id.img_babyinfo_switch:
                Intent intent = new Intent(this, ChangeChildActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_baby_sex:
                initSexPicker();
                break;
            case R.id.tv_baby_birthday:
                // Uses the picker prepared in initDatePicker; the sex and relationship pickers are
                // instead rebuilt on every tap.
                pvCustomLunar.show();
                break;
            case R.id.tv_relationship:
                initRelationshipPicker();
                break;
        }
    }

    /**
     * Builds a fresh three-item picker each time it is opened.
     */
    private void initSexPicker() {
        ArrayList<String> state = new ArrayList<>();
        state.add("未知");
        state.add("男");
        state.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen index is sent as the sex code: index 1 sends sex=1, index 2 sex=2,
                // index 0 sex=0. Birth goes as an empty string and relationship as -1, so only sex
                // carries a picked value.
                reqStudentUpdate(options1, "", -1);
            }
        })
                .setTitleText("选择性别")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(state);
        pvOptions.show();
    }

    private void initDatePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date for the birthday picker.
        startDate.set(1900, 1, 1);
        // The end of the range is the current moment, so no future birthday can be picked.
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Sends only the birthday, formatted like "2018-03-05" for 5 March 2018, with sex
                // and relationship both -1.
                reqStudentUpdate(-1, new SimpleDateFormat("yyyy-MM-dd").format(date), -1);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * The list position becomes the relationship code sent to the server, for example the entry at
     * index 2 sends relationship=2. Inserting or reordering entries changes which code each label
     * sends.
     */
    private void initRelationshipPicker() {
        ArrayList<String> state = new ArrayList<>();
        state.add("其他");
        state.add("爸爸");
        state.add("妈妈");
        state.add("爷爷");
        state.add("奶奶");
        state.add("姥姥（外婆）");
        state.add("姥爷（外公）");
        state.add("舅舅");
        state.add("舅妈");
        state.add("姨夫");
        state.add("姨妈");
        state.add("姑父");
        state.add("姑妈");
        state.add("叔叔");
        state.add("婶婶");
        state.add("哥哥");
        state.add("姐姐");
        state.add("亲属");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Sends only the relationship, with sex -1 and birth an empty string.
                reqStudentUpdate(-1, "", options1);
            }
        })
                .setTitleText("选择我与幼儿关系")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(state);
        pvOptions.show();
    }

    /**
     * 通过onActivityResult()方法处理信息传递
     * 通过判断requestCode处理对应的信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three steps chain through this method: capture or pick leads to a crop request, and the
        // crop result leads to an upload. A result other than RESULT_OK ends the chain without any
        // message.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    // The captured image is taken from tempFile, set in gotoCamera, rather than
                    // from data.
                    Uri uri = Uri.fromFile(tempFile);
                    Log.d("evan", "**********camera uri*******" + uri.toString());
                    // The resolved path is only logged; the crop step receives the URI.
                    String path = getRealFilePathFromUri(this.activity, uri);
                    Log.d("evan", "**********camera path*******" + path);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  // 调用相册
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String path = getRealFilePathFromUri(this.activity, uri);
                    Log.d("evan", "**********pick path*******" + path);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  // 裁剪结果
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // A crop that returns no URI ends here without uploading.
                    if (uri == null) {
                        return;
                    }
                    // Turns the crop URI into a file path, passes it through
                    // PhotoUtil.onPhotoFromCamera, and Base64-encodes the file at the returned
                    // path.
                    String cropImagePath = PhotoUtil.onPhotoFromCamera(getRealFilePathFromUri(getApplicationContext(), uri));
                    String code = ImageToBase64Util.imageToBase64(cropImagePath);
                    upLoadHeadPic(code);
                }
                break;
        }
    }

    public void reqStudentUpdate(int sex, String birth, int relationship) {
        // The dialog opened here is closed in reqStudentUpdateResult.
        startDialog();
        // Every update call sends all three fields; each caller fills the two it does not set with
        // -1 or an empty string.
        presenter.reqStudentUpdate(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), sex, birth, relationship);
    }

    private void upLoadHeadPic(String base64) {
        // The dialog opened here is closed in getUploadHeadView.
        startDialog();
        HashMap<String, String> map = new HashMap<>();
        // The user_id key carries the student id, not the user id, and flag is the fixed value
        // "2".
        map.put("user_id", UserManager.getInstance().getStudent_id() + "");
        map.put("flag", "2");
        map.put("imgfile", base64);
        // Logs the request parameters, including the full Base64 image text.
        LogUtils.d("【用户信息页面】—参数map—>传P-<", "userID=" + UserManager.getInstance().getUserId() + "/system=android/equipment_NO=" + Global.getInstance().getDeviceCode() + "imgfile-base64编码=" + base64 + "/version=" + Global.getInstance().versionName + ">");
        //上传
        presenter.getUploadHeadRequest(map);
    }

    /**
     * 开启截图Activity
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI opens no crop screen, so the chain stops without feedback.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        // The crop screen answers with REQUEST_CROP_PHOTO, and the cropped image URI comes back as
        // the result intent's data.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A null cursor, an empty result or a missing DATA column all leave data null, which
            // is what the caller receives.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed on every path where the query returned one.
                cursor.close();
            }
        }
        return data;
    }

    private void openHeadView() {
        // Builds a bottom sheet from pop_upload_head offering camera, gallery and cancel.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_upload_head, null);
        //处理popWindow 显示内容
        TextView btn_camera = contentView.findViewById(R.id.btn_camera);
        TextView btn_photo = contentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = contentView.findViewById(R.id.btn_cancel);

        //创建并显示popWindow
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));//设置popwindow透明背景
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_user_info, null), Gravity.BOTTOM, 0, 20);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole window to half opacity while the popup is up; the dismiss listener below
        // restores full opacity, and every path out of the popup passes through it.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //判断是否已获得存储写入权限
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //判断是否已获得存储读取权限
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 调用相机
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(BabyInfoActivity.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {  //如果在Android7.0以上,使用FileProvider获取Uri
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The authority string has to match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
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
     * 调用图库
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Returns the path it was given after trying to create the folder; the mkdirs result is not
     * checked. An empty input returns an empty string.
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

    @Subscribe
    public void onEventMainThread(SwitchCurrentChildEB switchCurrentChildEB) {
        Log.e("--->>", "Go-into_上传头像EventBus");
        scrollview.scrollTo(0,0);
        refreshLayout.autoRefresh();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the camera target path so the capture result can still be read if the activity is
        // recreated while the camera is open.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores tempFile only when a path was saved; otherwise it keeps its current value.
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in initView so EventBus holds no reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
