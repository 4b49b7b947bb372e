/*
 * Shows and edits a parent's profile: it loads the profile through ParentUserInfoPresenter, fills
 * the name, phone, address, birthday, sex and head image views, and lets the user change them with
 * pickers, a name-editing screen and a camera or gallery image flow. Edits only change the
 * on-screen texts and the address ids until the save row is tapped; saveUserInfo then reads them
 * back into one request. The head image flow goes from permission check to camera or gallery, then
 * ClipImageActivity cropping, compression, Base64 encoding and upload, chained through
 * onActivityResult request codes. Presenter results come back through the IParentUserInfoView
 * callbacks keyed by NET_SUCCESS, NET_FAIL or NET_ERROR. A successful head upload is posted on
 * EventBus, which this activity also receives between initView and onDestroy.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.mine.AddressJsonBean;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoEB;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.bean.mine.UserUploadHeadEB;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.mine.ParentUserInfoPresenter;
import com.fenlelia.ikindergarten.utils.GetJsonDataUtil;
import com.fenlelia.ikindergarten.utils.ImageToBase64Util;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.PhotoUtil;
import com.fenlelia.ikindergarten.utils.PicassoUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.mine.impl.IParentUserInfoView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

// 家长信息
public class UserInfoActivity extends BaseActivity<IParentUserInfoView, ParentUserInfoPresenter> implements IParentUserInfoView {
    /**
     * Request codes for startActivityForResult and requestPermissions; they must stay distinct
     * from each other and from 0, which toModifyUserInfo uses for the name-editing screen, because
     * onActivityResult tells the flows apart by these numbers alone.
     */
    private static final int REQUEST_CAPTURE = 100;//打开相机requestCode
    private static final int REQUEST_PICK = 101;//打开相册requestCode
    private static final int REQUEST_CROP_PHOTO = 102;  //裁剪跳转
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103; // 读写权限打开相册
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104; // 读写权限打开相机

    /**
     * Target file for the camera photo; set in gotoCamera, read back in onActivityResult, and
     * carried across activity recreation by onSaveInstanceState and onRestoreInstanceState.
     */
    private File tempFile;
    private TimePickerView pvTime, pvCustomLunar, pvCustomTime;
    private ParentUserInfoPresenter userInfoPresenter;

    /**
     * Three parallel picker lists filled once by initJsonData: entry i of options2Items holds the
     * city names of province i, and options3Items.get(i).get(j) holds the area names of city j in
     * that province.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Names chosen in the address picker; in the shown code they only appear in the save log line.
     */
    String province = "", city = "", area = "";
    /**
     * Province, city and area as returned by the profile request, filled in userInfoData.
     */
    String userProvince = "", userCity = "", userArea = "";
    /**
     * Region ids sent by saveUserInfo; they stay 0 until the address picker is confirmed, and each
     * is reset to 0 when its level is missing in the region data.
     */
    private int province_id, city_id, area_id;

    private String phone = "", message = "", userName = "";
    int sex = 0;

    TextView titleText; private File fileName;
    @BindView(R.id.person_head) ImageView personHead;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_user_phone) TextView tvUserPhone;
    @BindView(R.id.tv_user_location) TextView tvUserLocation;
    @BindView(R.id.tv_user_birthday) TextView tvUserBirthday;
    @BindView(R.id.tv_user_sex) TextView tvUserSex;
    @BindView(R.id.title_click_back) RelativeLayout titleClickBack;
    @BindView(R.id.rl_save) RelativeLayout rlSave;
    @BindView(R.id.rl_user_name) RelativeLayout rlUserName;
    @BindView(R.id.rl_user_sex) RelativeLayout rlUserSex;
    @BindView(R.id.rl_user_location) RelativeLayout rlUserLocation;
    @BindView(R.id.rl_user_birthday) RelativeLayout rlUserBirthday;

    /**
     * Text of the last sex picker choice; saveUserInfo reads the label on tvUserSex instead,
     * through a local variable of the same name.
     */
    private String sexString = "";

    @Override
    public ParentUserInfoPresenter initPresenter() {
        // Kept in a field as well as returned, so the request methods below can call the presenter
        // directly.
        userInfoPresenter = new ParentUserInfoPresenter(this);
        return userInfoPresenter;
    }

    @Override
    protected void initView() {
        // Builds the birthday picker once, so pvCustomLunar exists before the birthday row can be
        // clicked.
        initDatePicker();
        // Registration here is paired with unregister in onDestroy; it lets onEventMainThread
        // receive the UserUploadHeadEB this activity posts after a head upload.
        EventBus.getDefault().register(this);
        titleText.setText("家长信息");
    }

    @Override
    protected void initData() {
        // Region data is loaded first and synchronously, so the address picker lists are complete
        // before the profile request is sent.
        initJsonData();
        getUserInfo();
    }

    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The user id is turned into a String by concatenation with an empty string; parent_id is
        // the only parameter sent, even though the log line also prints device code and version.
        map.put("parent_id", UserManager.getInstance().getUserId()+"");
        LogUtils.d("【用户信息页面】—参数map—>传P-<", "userID=" + UserManager.getInstance().getUserId() + "/system=android/equipment_NO=" + Global.getInstance().getDeviceCode() + "/version=" + Global.getInstance().versionName+">");
        userInfoPresenter.getParentUserInfoRequest(map);
    }

    @OnClick({R.id.title_click_back, R.id.person_head, R.id.rl_user_name, R.id.rl_user_sex, R.id.rl_user_birthday, R.id.rl_user_location, R.id.rl_save})
    public void onViewClicked(View view) {
        // Each clickable row either opens a picker, opens another screen or starts a request;
        // nothing is sent to the server until rl_save is clicked.
        switch (view.getId()) {
            case R.id.title_click_back:
                activity.finish();
                break;
            case R.id.person_head:
                openHeadView();
                break;
            case R.id.rl_user_name:
                LogUtils.d("家长信息页面-", "修改家长姓名");
                toModifyUserInfo(0);
                break;
            case R.id.rl_user_sex:
                LogUtils.d("家长信息页面-", "修改家长性别");
                initSexPicker();
                break;
            case R.id.rl_user_birthday:
                LogUtils.d("家长信息页面-", "修改家长生日");
                pvCustomLunar.show();
                break;
            case R.id.rl_user_location:
                LogUtils.d("家长信息页面-", "修改家长地址");
                showAddressPicker();
                break;
            case R.id.rl_save:
                saveUserInfo();
                break;
        }
    }

    // 地址选择
    private void showAddressPicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                // The name lists line up by index with options1Items, and initJsonData gives every
                // empty level one "" entry, so these lookups return "" rather than failing when a
                // province has no cities or a city has no areas.
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                String tx = province + city + area;
                tvUserLocation.setText(tx);

                // Ids come from the parsed beans, not the name lists; for example a province whose
                // city_detail is empty shows a single "" city at index 0, the checks below fail on
                // size() > 0, and city_id and area_id both become 0.
                if (options1Items.get(options1) != null) {
                    province_id = options1Items.get(options1).getId();
                } else {
                    province_id = 0;
                }
                if (options1Items.get(options1) != null
                        && options1Items.get(options1).getCity_detail() != null
                        && options1Items.get(options1).getCity_detail().size() > 0
                        && options1Items.get(options1).getCity_detail().get(option2) != null) {
                    city_id = options1Items.get(options1).getCity_detail().get(option2).getId();
                } else {
                    city_id = 0;
                }

                if (options1Items.get(options1) != null
                        && options1Items.get(options1).getCity_detail() != null
                        && options1Items.get(options1).getCity_detail().size() > 0
                        && options1Items.get(options1).getCity_detail().get(option2) != null
                        && options1Items.get(options1).getCity_detail().get(option2).getArea_detail() != null
                        && options1Items.get(options1).getCity_detail().get(option2).getArea_detail().size() > 0
                        && options1Items.get(options1).getCity_detail().get(option2).getArea_detail().get(options3) != null) {
                    area_id = options1Items.get(options1).getCity_detail().get(option2).getArea_detail().get(options3).getId();
                } else {
                    area_id = 0;
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Links the three levels: the second wheel shows options2Items.get(first index), and the
        // third shows options3Items.get(first index).get(second index).
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {
        //解析数据
        /**
         * 注意：这里是从左到右，遍历数据 ，也就是第一项遍历完 遍历第二项，再遍历第三项
         */
        String JsonData = new GetJsonDataUtil().getJson(this, "region_detail.json");
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);
        // The parsed list replaces the field wholesale, while the two name lists below are
        // appended to, so this method must run only once per activity or the name lists would no
        // longer line up with options1Items.
        options1Items = jsonBean;
        //循环1级别
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            // A province without cities still gets one "" city holding one "" area, so its entry
            // in both name lists is [""] and [[""]] and every index the picker can return exists.
            if (jsonBean.get(i).getCity_detail() == null || jsonBean.get(i).getCity_detail().size() == 0) {
                options2Items_01.add("");
                ArrayList<String> options3Items_02 = new ArrayList<>();
                options3Items_02.add("");
                options3Items_01.add(options3Items_02);
            } else {
                //循环2级别
                for (int c = 0; c < jsonBean.get(i).getCity_detail().size(); c++) {
                    String CityName = jsonBean.get(i).getCity_detail().get(c).getName();
                    options2Items_01.add(CityName);
                    ArrayList<String> options3Items_02 = new ArrayList<>();
                    List<AddressJsonBean.AreaBean> areaList = jsonBean.get(i).getCity_detail().get(c).getArea_detail();
                    //添加3级的所有地区
                    if (areaList == null || areaList.size() == 0) {
                        options3Items_02.add("");
                    } else {
                        //循环3级别
                        for (int k = 0; k < jsonBean.get(i).getCity_detail().get(c).getArea_detail().size(); k++) {
                            String AreaName = jsonBean.get(i).getCity_detail().get(c).getArea_detail().get(k).getName();
                            options3Items_02.add(AreaName);
                        }
                    }
                    options3Items_01.add(options3Items_02);
                }
            }
            // Both lists gain exactly one entry per province, keeping index i aligned with
            // options1Items.get(i).
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
    }

    /**
     * Converts each element of the JSON array to text and maps it with Gson; any exception, such
     * as invalid JSON or a non-object element making optJSONObject return null, is printed and
     * ends the loop, so the result keeps only the entries parsed before it and is empty when the
     * text is not a JSON array.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    // 生日选择
    private void initDatePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        //注意，Calendar对象默认一月为0

        Calendar startDate = Calendar.getInstance();// 开始时间
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();// 终止时间
        endDate.set(2069, 1, 1);

        // The picker opens on the current date, is limited to the start and end calendars, and
        // writes the chosen date to tvUserBirthday as text only; saveUserInfo later reads it from
        // there.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tvUserBirthday.setText(getTime(date));

            }
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {
                    // The custom layout replaces the default buttons, so its finish and cancel
                    // views must be wired here or the picker has no way to confirm.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the library call onTimeSelect with the current
                                // wheel date; dismiss alone, as in the cancel button, closes
                                // without changing the birthday.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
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
     * Formats the picked date as yyyy-MM-dd, for example 5 March 1990 becomes "1990-03-05", the
     * same text form saveUserInfo sends as birth.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 性别选择
    private void initSexPicker() {//条件选择器初始化
        // A local list that shadows the address field options1Items; index 0 is "男" and index 1 is
        // "女", and the picker is rebuilt on every click.
        ArrayList<String> options1Items = new ArrayList<>();
        options1Items.add("男");
        options1Items.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sexString = options1Items.get(options1).toString();
                LogUtils.d("选择幼儿性别-->", sexString);
                // Only the label changes here; saveUserInfo turns this label into the numeric sex
                // code.
                tvUserSex.setText(sexString);
            }
        })
                .setTitleText("选择性别")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    // 上传头像
    private void openHeadView() {
        //PopupWindow 上传头像弹窗View
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_upload_head, null);
        TextView btn_camera = popView.findViewById(R.id.btn_camera);//拍照
        TextView btn_photo = popView.findViewById(R.id.btn_photo);//相册
        TextView btn_cancel = popView.findViewById(R.id.btn_cancel);//取消

        //PopupWindow 创建图片上传窗口
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so taps outside the popup reach it and, with
        // setOutsideTouchable, dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View rootView = getWindow().getDecorView();
        // The popup is anchored to the bottom of the decor view, 20 pixels up, and the whole
        // window is dimmed to half opacity while it shows.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 20);
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, whether by a button or by an
                // outside tap.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });


        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only WRITE_EXTERNAL_STORAGE is checked, but when it is missing both it and
                // CAMERA are requested; the answer arrives in onRequestPermissionsResult and
                // gotoCamera is called from doNext if granted.
                int WriteSDcard = ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (WriteSDcard != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                // The popup closes right away in both branches, so it is gone while the permission
                // dialog or camera is shown.
                popupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When READ_EXTERNAL_STORAGE is already granted the gallery opens directly;
                // otherwise the request goes out under READ_EXTERNAL_STORAGE_REQUEST_CODE.
                int check = ContextCompat.checkSelfPermission(UserInfoActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
                if (check != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 权限申请回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission answer is routed through doNext, which decides by request code what to
        // open.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * 权限申请成功后的操作
     *
     * @param requestCode
     * @param grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        // For the camera request, only the first result is checked, which belongs to
        // WRITE_EXTERNAL_STORAGE, the first permission in the request; an empty result array, as
        // when the dialog is interrupted, counts as refused and shows the toast.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            } else {
                Toast.makeText(this, "相机权限未打开,请手动打开相机权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到系统相册
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wraps the pick intent in a chooser so the user can choose which app supplies the image;
        // the result comes back under REQUEST_PICK.
        Intent wrapperIntent = Intent.createChooser(photoPickerIntent, "请选择图片");
        startActivityForResult(wrapperIntent, REQUEST_PICK);
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(this.getContext(), "com.fenlelia.ikindergarten.fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {    //否则使用Uri.fromFile(file)方法获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            // The camera writes straight to tempFile through EXTRA_OUTPUT, which is why
            // onActivityResult rebuilds the URI from tempFile instead of reading the returned
            // intent.
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (SecurityException e) {
            e.printStackTrace();
            Toast.makeText(this, "相机权限未打开,请手动打开相机权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检查目录是否存在，不存在则创建
     */
    private static String checkDirPath(String dirPath) {
        // Returns "" for an empty path; otherwise creates all missing parent directories and
        // returns the same path for use as a parent directory.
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
     * 裁剪跳转
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI is ignored; otherwise ClipImageActivity receives it as intent data and its
        // cropped result returns under REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 根据Uri返回文件绝对路径
     * 兼容了file:///开头的 和 content://开头的情况
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    //保存用户信息
    private void saveUserInfo() {
        // Every value is read back from the visible texts, so edits from the pickers and the name
        // screen are only sent here.
        userName = tvUserName.getText().toString();
        String birthday = tvUserBirthday.getText().toString();
        String sexString = tvUserSex.getText().toString();
        String sex = "";
        // Maps the label to a code: "男" becomes "1", any other non-empty label becomes "2", and an
        // empty label sends "".
        if (!TextUtils.isEmpty(sexString)) {
            if ("男".equals(sexString)) {
                sex = "1";
            } else {
                sex = "2";
            }
        }

        // A raw map, because the region ids are put as ints while the other values are Strings.
        HashMap map = new HashMap<>();
        map.put("parent_id", UserManager.getInstance().getUserId()+"");//1家长id
        map.put("name", userName);//名字
        // The birth value is whatever tvUserBirthday shows, except the "暂无" placeholder shown when
        // no birthday was loaded or picked, which is sent as "".
        map.put("birth", "暂无".equals(birthday) ? "" : birthday);//生日
        // These are the ids set by the address picker, or 0 when it was never confirmed; the
        // location text on screen is not sent.
        map.put("province", province_id);//省id
        map.put("city", city_id);//市id
        map.put("area", area_id);//县id
        map.put("sex", sex);//性别
        LogUtils.d("修改家长信息参数-parent_id=" + UserManager.getInstance().getUserId(), "name=" + userName + "birth=" + birthday + "province=" + province + "city=" + city + "area=" + area + "sex=" + sexString);
        // The answer arrives in getSaveUserInfoView.
        userInfoPresenter.getSaveUserInfoRequest(map);
    }

    /**
     * Only flag 0 is handled; the request code 0 is what onActivityResult checks to read the
     * edited name back from the "userName" extra.
     */
    private void toModifyUserInfo(int flag) {
        if (flag == 0) {
            Intent intent = new Intent(activity, ModifyUserNameActivity.class);
            intent.putExtra("name", tvUserName.getText().toString());
            activity.startActivityForResult(intent, 0);
            LogUtils.d("家长信息页面-toModifyUserInfo", "type0修改家长姓名");
        }
    }

    //获取用户信息
    @Override
    public void getParentUserInfoView(ParentUserInfoBean data, String methodState) {
        // String.valueOf turns a null state into "null", which matches no case, so a null state
        // does nothing at all.
        switch (String.valueOf(methodState)) {
            case "NET_SUCCESS"://成功
                message = data.getMessage();
                userInfoData(data);
                break;
            case "NET_FAIL"://失败
                // NET_FAIL still reads the message from data, so the presenter must pass a bean in
                // that case; NET_ERROR uses a fixed text.
                message = data.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
            case "NET_ERROR"://错误
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }

    @Override
    public void getAreaInfoData(AreaInfoBean data, String methodState) {
        switch (String.valueOf(methodState)) {
            // A successful area result needs no action here; failures only show a toast.
            case "NET_SUCCESS"://成功
                break;
            case "NET_FAIL"://失败
                ToastUtil.getInstance().showToast(data.getMessage());
                break;
            case "NET_ERROR"://错误
                ToastUtil.getInstance().showToast("请求失败");
                break;
        }
    }

    @Override
    public void getSaveUserInfoView(SaveUserInfoBean data, String methodState) {
        switch (String.valueOf(methodState)) {
            case "NET_SUCCESS"://成功
                // On success the name is stored, other screens are notified and this screen
                // closes.
                saveUserInfoSuccess(data);
                break;
            case "NET_FAIL"://失败
                ToastUtil.getInstance().showToast(data.getMessage());
                break;
            case "NET_ERROR"://错误
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }

    //上传头像
    @Override
    public void getUploadHeadView(UploadHeadBean data, String methodState) {
        switch (String.valueOf(methodState)) {
            case "NET_SUCCESS"://成功
                uploadSuccessData(data);
                break;
            case "NET_FAIL"://失败
                ToastUtil.getInstance().showToast(data.getMessage());
                break;
            case "NET_ERROR"://错误
                ToastUtil.getInstance().showToast("上传失败");
                break;
        }
    }

    private void uploadSuccessData(UploadHeadBean data) {
        // An empty URL leaves the head unchanged and shows no toast; otherwise the URL is stored
        // in UserManager before the event is posted, because onEventMainThread reads it from
        // there.
        String imgUrl = data.getData().getImg_url();
        if (!TextUtils.isEmpty(imgUrl)) {
            UserManager.getInstance().setUserHeadUrl(imgUrl);

            LogUtils.d("获取上传头像成功-headUrl=", imgUrl);
            LogUtils.d("上传头像成功-UserManager=", UserManager.getInstance().getUserHeadUrl());
            // This activity is itself subscribed, so the post also refreshes personHead here,
            // besides reaching any other subscribers.
            EventBus.getDefault().post(new UserUploadHeadEB());
            ToastUtil.getInstance().showToast(data.getMessage());
        }
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    private void saveUserInfoSuccess(SaveUserInfoBean data) {
        ToastUtil.getInstance().showToast(data.getMessage());
        // userName was captured from tvUserName in saveUserInfo, so the value stored matches what
        // was sent.
        UserManager.getInstance().setUsername(userName);
        LogUtils.d("saveUserInfoSuccess-UserManager,Username", UserManager.getInstance().getUsername());
        EventBus.getDefault().post(new SaveUserInfoEB());
        // The page closes after SaveUserInfoEB is posted, so subscribers are told before the
        // screen is gone.
        finish();
    }

    private void userInfoData(ParentUserInfoBean data) {
        String name = data.getData().getParent_detail().getName();
        String pho = data.getData().getParent_detail().getPhone();
        userProvince = data.getData().getParent_detail().getProvince();
        userCity = data.getData().getParent_detail().getCity();
        userArea = data.getData().getParent_detail().getArea();
        String dizhi = data.getData().getParent_detail().getDizhi();
        int se = data.getData().getParent_detail().getSex();
        String bir = data.getData().getParent_detail().getBirth();
        String imgUrl = data.getData().getParent_detail().getImg_url();

        // The phone text comes from the locally stored "phone" preference, not from the profile
        // response.
        tvUserPhone.setText(SPUtils.getString(Global.getInstance(), "phone", ""));
        if (!TextUtils.isEmpty(name)) {
            LogUtils.d("家长信息页面-username", name);
            // Without a name the server phone is shown in the name field, and saveUserInfo would
            // then send that text as the name.
            tvUserName.setText(name);
        } else {
            tvUserName.setText(pho);
        }
        if (!TextUtils.isEmpty(dizhi)) {
            LogUtils.d("家长信息页面-location", dizhi);
            tvUserLocation.setText(dizhi);
        } else {
            // "暂无" is a display placeholder; saveUserInfo never reads the location text, only the
            // region ids.
            tvUserLocation.setText("暂无");
        }

        if (!TextUtils.isEmpty(bir)) {
            LogUtils.d("家长信息页面-birthday", bir);
            tvUserBirthday.setText(bir);
        } else {
            // saveUserInfo recognises this "暂无" placeholder and sends an empty birth value
            // instead.
            tvUserBirthday.setText("暂无");
        }

        // Only 1 shows "男"; every other value, including 0 or a missing sex, shows "女", which
        // saveUserInfo would then send as "2".
        if (se == 1) {
            tvUserSex.setText("男");
        } else {
            tvUserSex.setText("女");
        }

        // With no URL, only the default head drawable is shown.
        if (!TextUtils.isEmpty(imgUrl)) {
            PicassoUtils.showBaseImage(activity, R.mipmap.default_head, imgUrl, personHead);
        } else {
            PicassoUtils.showBaseImage(activity, R.mipmap.default_head, personHead);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String userName2;
        // Result of the name-editing screen started with request code 0; the new name only changes
        // the label until the user saves.
        if (resultCode == RESULT_OK && requestCode == 0) {
            userName2 = data.getStringExtra("userName");
            LogUtils.d("修改姓名——onActivityResult", "userName=" + userName2);
            tvUserName.setText(userName2);
        }

        switch (requestCode) {
            case REQUEST_CAPTURE: //调用系统相机返回
                if (resultCode == RESULT_OK) {
                    // tempFile is needed here; if the activity was recreated while the camera was
                    // open, onRestoreInstanceState has restored it from the saved path.
                    Uri uri = Uri.fromFile(tempFile);
                    Log.d("evan", "**********camera uri*******" + uri.toString());
                    Log.d("evan", "**********camera path*******" + getRealFilePathFromUri(this, uri));
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //调用系统相册返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image URI in the intent data.
                    Uri uri = data.getData();
                    Log.d("evan", "**********pick path*******" + getRealFilePathFromUri(this, uri));
                    gotoClipActivity(uri);
                }
                break;


            case REQUEST_CROP_PHOTO:  //剪切图片返回{剪切完成之后的结果返回处理}
                if (resultCode == RESULT_OK) {
                    final Uri uri = data.getData();
                    // A crop result without a URI ends handling here with nothing uploaded.
                    if (uri == null) {
                        return;
                    }
                    // The crop result is turned into a file path, compressed into a smaller file,
                    // Base64-encoded and uploaded, in that order.
                    String cropImagePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    String bitMap = PhotoUtil.onPhotoFromCamera(cropImagePath);//使用压缩后的图片

                    String imagestringCamera = ImageToBase64Util.imageToBase64(bitMap);

                    upLoadHeadPic(imagestringCamera);
                }
                break;
        }
    }

    /**
     * Sends the encoded image with the user id, flag "1" and device details; the result comes back
     * in getUploadHeadView.
     */
    private void upLoadHeadPic(String base64) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserManager.getInstance().getUserId() + "");
        map.put("flag", "1");
        map.put("imgfile", base64);
        map.put("system", "android");
        map.put("equipment_NO", Global.getInstance().getDeviceCode());
        map.put("version", Global.getInstance().versionName);
        LogUtils.d("【用户信息页面】—参数map—>传P-<", "userID=" + UserManager.getInstance().getUserId() + "/system=android/equipment_NO=" + Global.getInstance().getDeviceCode() + "imgfile-base64编码=" + base64 + "/version=" + Global.getInstance().versionName + ">");
        userInfoPresenter.getUploadHeadRequest(map);
    }

    @Subscribe
    public void onEventMainThread(UserUploadHeadEB event) {
        Log.e("--->>", "Go-into_上传头像EventBus");
        String headUrl = UserManager.getInstance().getUserHeadUrl();
        LogUtils.d("上传头像Event-用户信息页面", headUrl);
        if (!TextUtils.isEmpty(headUrl)) {
            PicassoUtils.showBaseImage(activity, R.mipmap.default_head, headUrl, personHead);
        } else {
            PicassoUtils.showBaseImage(activity, R.mipmap.default_head, personHead);
        }
    }

    // 解注册
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the camera file path, since the camera app can run long enough for this activity
        // to be recreated before its result arrives.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key returns null here, leaving tempFile as it is.
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView so this destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
