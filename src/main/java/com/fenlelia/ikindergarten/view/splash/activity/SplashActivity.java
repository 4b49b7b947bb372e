/*
 * Runs the launch screen. It checks for a newer app version, restores the saved login, and shows
 * an ad with a countdown before routing to the login, official-website or main screen. With a
 * network, versionRequest leads either to an update dialog that downloads and installs the APK, or
 * to an ad request plus a one-second tick loop in handler. Without a network, the last saved ad
 * picture is shown and the loop routes on its third tick. intoType, set by doAutoLogin or
 * getLoginView, picks the destination when intoActivity runs.
 */
package com.fenlelia.ikindergarten.view.splash.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.ADClickBean;
import com.fenlelia.ikindergarten.bean.ADMsgBean;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.DownloadProgressListener;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.presenter.splash.SplashPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ResponseBeanUtil;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.StringUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.OfficialWebsiteActivity;
import com.fenlelia.ikindergarten.view.splash.impl.ISplashView;
import com.fenlelia.ikindergarten.weight.AppUpdateProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity<ISplashView, SplashPresenter> implements ISplashView, View.OnClickListener {

    /**
     * These three views are assigned by SplashActivity_ViewBinding during ButterKnife.bind in
     * initView, so they are null before that call.
     */
    TextView tvSecond;//倒计时——显示的文本
    LinearLayout layoutSkip;
    ImageView ivAdvertising;

    Timer timer = null;
    private CountDownTimer countDownTimer;
    /**
     * Holds "Login" or "Main"; any value other than "Login" goes on to the identity and
     * allow_login checks in intoActivity.
     */
    private String intoType = "";
    private String sp_phone = "";
    private String sp_password = "";
    private String jpushType = "";
    private Intent intent;
    private String JPUSH_Grow_Ceping = "";
    private boolean isCountdown;//是否执行倒计时

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private AppUpdateProgressDialog dialog = null;
    private String updateContent = "";//版本更新内容
    private int mProgress = 0;
    private int mMaxProgress;
    private String apkDownloadUrl;
    private String apkBaseUrl;
    private File outputFile;
    /**
     * Id of the current ad, sent with click and ignore reports; it stays 0 until an ad reply
     * arrives.
     */
    int adId = 0;
    /**
     * Ticks handled by countNum, one per second of the handler loop.
     */
    int timeCount = 0;
    /**
     * While true, handler re-posts itself every second; routing, skip, an ad click or a null ad
     * image set it false.
     */
    boolean continueCount = true;
    /**
     * Stays null until a successful ad reply; countNum treats null as no ad and routes at once.
     */
    ADMsgBean.DataBean.ListBean adMsgBean;
    /**
     * Ad display length in seconds from the server; countNum routes once timeCount reaches it.
     */
    private int initTimeCount;
    private RelativeLayout layoutUpdata;
    private LinearLayout layoutUpdataMsg;
    private WebView wvUpdataContent;
    private int data_id;
    private String jpush_extra;
    private Bitmap bitmap;

    private void getIntentMessage() {
        // Reads the push payload passed as JPUSH_KEY so intoActivity can forward it to
        // MainActivity.
        intent = getIntent();
        if (intent != null) {
            jpush_extra = intent.getStringExtra("JPUSH_KEY");
        }
    }

    @Override
    public SplashPresenter initPresenter() {
        presenter = new SplashPresenter(SplashActivity.this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    @Override
    protected void initView() {
        getIntentMessage();
        ButterKnife.bind(this);

        layoutSkip.setOnClickListener(this);
        ivAdvertising.setOnClickListener(this);

        // doAutoLogin reads only stored data, so intoType is set right here, while the version
        // check's callback starts the ad request and the tick loop.
        if (HttpUtils.isNetWorkConn(Global.getInstance())) {
            versionRequest();
            doAutoLogin();//自动登录

        } else {//无网络
            // Offline, the stored login is not read, so the splash always routes to login on
            // countNum's third tick.
            intoType = "Login";
            getLocalPicture();
            startTheard(3);
            layoutSkip.setVisibility(View.GONE);
            handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
        }

    }

    /**
     * 请求版本更新
     */
    private void versionRequest() {
        HashMap map = new HashMap<>();
        presenter.getCheckVersinRequest(map);
    }

    @Override
    public void CheckVersionView(CheckVersionBean checkVersionBean, HashMap map, String status) {
        // String.valueOf turns a null status into "null", which matches no case, so the switch
        // does nothing instead of throwing.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS"://成功
                getCheckVersion(checkVersionBean);
                break;

            case "NET_FAIL"://失败
                ToastUtil.getInstance().showToast(checkVersionBean.getMessage());

                // The tick loop starts whether or not the ad request goes out; if the ad reply has
                // not arrived by the first tick, countNum routes without the ad.
                if (HttpUtils.isNetWorkConn(activity)) {
                    getAdMsgRequest();//再去请求广告
                }
                //正常进入
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
                break;

            case "NET_ERROR"://请求失败
                ToastUtil.getInstance().showToast("请求失败，请检查网络~");
                if (HttpUtils.isNetWorkConn(activity)) {
                    getAdMsgRequest();//再去请求广告
                }
                //正常进入
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
                break;
        }
    }

    /**
     * 需要更新时准备下载并弹出更新框，否则请求广告
     *
     * @param checkVersionBean
     */

    private void getCheckVersion(CheckVersionBean checkVersionBean) {
        // When an update is flagged, the tick loop is never started, so the splash stays on the
        // dialog until the download finishes and the installer opens.
        if (checkVersionBean.getData().isUpdate_flag()) {
            //判断权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限--android6.0及后动态获取权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }


            String appName = checkVersionBean.getData().getNewest_version_detail().getApp_name();
            checkVersionBean.getData().getNewest_version_detail().getClient_version();
            updateContent = checkVersionBean.getData().getNewest_version_detail().getUpdate_log();

            //设置apk的存储地址
            outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName + ".apk");
            //避免文件存储重复，如果存在，则删除
            if (outputFile.exists()) {
                outputFile.delete();
            }
            mProgress = 0;
            mMaxProgress = 100;

            apkDownloadUrl = checkVersionBean.getData().getNewest_version_detail().getDownload_url();
            //下载地址的基本地址
            apkBaseUrl = StringUtils.getHostName(apkDownloadUrl);

            showAppVersionUpdataDialog();


        } else {
            //如果不需要更新---->请求广告页
            if (HttpUtils.isNetWorkConn(activity)) {
                getAdMsgRequest();//再去请求广告
            }
            handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
        }
    }

    /**
     * 版本更新Dialog实现
     */
    private void showAppVersionUpdataDialog() {
        dialog = new AppUpdateProgressDialog(SplashActivity.this);
        // A Back press with repeat count 0 is consumed and shows a toast, so Back does not close
        // the dialog; other keys and held repeats return false for default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Toast.makeText(SplashActivity.this, "请升级至最新版后使用", Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        });
        View btn_updata = dialog.findViewById(R.id.btn_updata);
        btn_updata.setOnClickListener(SplashActivity.this);

        layoutUpdataMsg = (LinearLayout) dialog.findViewById(R.id.layout_updataMsg);
        layoutUpdata = (RelativeLayout) dialog.findViewById(R.id.layout_updata);
        wvUpdataContent = (WebView) dialog.findViewById(R.id.wv_updataContent);
        // The update log is rendered as HTML in the WebView, with no base URL.
        wvUpdataContent.loadDataWithBaseURL(null, updateContent, "text/html", "UTF-8", null);
        dialog.show();
    }

    /**
     * 立即更新按钮点击事件
     */
    private void btnClickUpdata() {
        // Shows layoutUpdataMsg and hides layoutUpdata. It then starts the download through the
        // presenter, which reports progress to listener.
        layoutUpdataMsg.setVisibility(View.VISIBLE);
        layoutUpdata.setVisibility(View.GONE);

        HashMap map = new HashMap<>();
        LogUtils.d("立即更新", "apkBaseUrl=" + apkBaseUrl + "apkDownloadUrl=" + apkDownloadUrl + "outputFile=" + outputFile + "map=" + map);
        presenter.getVersionModel(apkBaseUrl, apkDownloadUrl, outputFile, map, listener);
    }

    private DownloadProgressListener listener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {

            // Integer percent: 512 of 2048 bytes gives 512*100/2048 = 25. Multiplying before
            // dividing in long arithmetic keeps small fractions from truncating to 0. An unknown
            // length (0 or less) reports 0 until done, then 100.
            int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : (done ? 100 : 0);

            // Progress is passed through myHandler so the dialog is updated on the thread whose
            // looper created the handler, the one that built the activity.
            Message message = new Message();
            message.arg1 = progress;
            message.what = 241;
            myHandler.sendMessage(message);
        }
    };
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 241:
                    int pro = msg.arg1;
                    dialog.setProgress(pro);
                    // Only an exact 100 starts the install: bytesRead must reach contentLength, or
                    // an unknown-length download must report done.
                    if (100 == pro) {
                        dialog.dismiss();
                        ToastUtil.getInstance().showToast("下载完成");


                        if (Build.VERSION.SDK_INT >= 24) {
                            Uri contentUri = FileProvider.getUriForFile(Global.getInstance(), "com.fenlelia.ikindergarten.fileprovider", outputFile);//7.0

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        // The splash finishes after handing off to the installer, so no
                        // destination screen is opened on this path.
                        finish();

                    }

                    break;
            }
        }
    };


    /**
     * 自动登录
     */
    private void doAutoLogin() {
        // Phone and password are kept in fields so getLoginView can pass them to autoLoginData as
        // well.
        sp_phone = SPUtils.getString(Global.getInstance(), "phone", "");
        sp_password = SPUtils.getString(Global.getInstance(), "password", "");
        String dataJSON = SPUtils.getString(Global.getInstance(), "LoginBean", "");

        // No network call is made. A non-empty stored JSON that parses to a non-null LoginBean
        // sets Main and registers the push alias and tag. An empty string, a null parse or a
        // JsonSyntaxException all leave Login.
        if (!TextUtils.isEmpty(dataJSON)) {
            try {
                final LoginBean loginBean = new Gson().fromJson(dataJSON, new TypeToken<LoginBean>() {
                }.getType());
                if (loginBean != null) {
                    ResponseBeanUtil.autoLoginData(loginBean, sp_phone, sp_password);
                    intoType = "Main";

                    String m_id = loginBean.getData().getParent_detail().getMd5_member_id();

                    setTagAndAlias(UserManager.getInstance().getUserId() + "", m_id);
                } else {
                    intoType = "Login";
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                intoType = "Login";
            }
        } else {
            intoType = "Login";
        }
    }

    @Override
    public void getLoginView(LoginBean loginBean, HashMap map, String status) {
        // "320" is handled like a failure; statuses not listed leave intoType unchanged.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS"://成功
                ResponseBeanUtil.autoLoginData(loginBean, sp_phone, sp_password);
                intoType = "Main";
                String m_id = loginBean.getData().getParent_detail().getMd5_member_id();

                setTagAndAlias(UserManager.getInstance().getUserId() + "", m_id);
                break;
            case "NET_FAIL":
            case "320":
                intoType = "Login";
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                intoType = "Login";
                break;
        }
    }

    /**
     * 请求广告
     */
    private void getAdMsgRequest() {
        HashMap map = new HashMap<>();
        // app_type is sent as the integer 1, and member_id as the student id in string form.
        map.put("app_type", 1);
        map.put("member_id", UserManager.getInstance().getStudent_id() + "");
        presenter.getAdMessage(map);
    }

    @Override
    public void setAdMsgBean(ADMsgBean adMsgBean, HashMap map, String status) {
        // Failures are ignored, so adMsgBean stays null and countNum routes on its next tick.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS"://请求成功--获取数据
                LogUtils.e("setAdMsgBean", "doAutoLogin");
                getAdMsgBean(adMsgBean);
                break;
            case "NET_FAIL"://请求失败
                break;
            case "NET_ERROR"://请求异常
                break;
        }

    }

    /**
     * 获取数据
     *
     * @param adMsgBeanInfo
     */

    private void getAdMsgBean(ADMsgBean adMsgBeanInfo) {
        adMsgBean = adMsgBeanInfo.getData().getList();
        String img_url = adMsgBean.getImg_url();
        String url = adMsgBean.getUrl();
        int is_jump = adMsgBean.getIs_jump();
        initTimeCount = adMsgBean.getSecond();
        adId = adMsgBean.getId();
        // The ad settings are cached in preferences; adImgClick later reads is_jump and url from
        // there rather than from adMsgBean.
        SPUtils.putString(Global.getInstance(), "img_url", img_url + "");
        SPUtils.putString(Global.getInstance(), "url", url + "");
        SPUtils.putString(Global.getInstance(), "second", initTimeCount + "");
        SPUtils.putString(Global.getInstance(), "is_jump", is_jump + "");

        // This starts only the visible countdown label; the routing is done separately by
        // countNum's tick loop.
        startTheard(initTimeCount);

    }


    @Override
    public void setAdImg(Bitmap bitmap) {
        // A null image stops the tick loop from re-posting after its current tick.
        if (bitmap != null) {
            ivAdvertising.setImageBitmap(bitmap);
            LogUtils.d("setAdImg", "bitmap-" + bitmap);
        } else {
            continueCount = false;
            LogUtils.d("setAdImg", "bitmap-null" + bitmap);
        }

    }

    /**
     * 获取本地存储的广告图片
     */
    private void getLocalPicture() {
        String filePath = SPUtils.getString(Global.getInstance(), "adPictureAddress", "");
        LogUtils.d("getLocalPicture", filePath);
        // decodeFile returns null for a missing path or an unreadable file, which leaves the image
        // view empty.
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        ivAdvertising.setImageBitmap(bm);
    }

    /**
     * 开始倒计时
     */
    private void startTheard(final int initTime) {
        isCountdown = true;
        // One second is added, so initTime 3 gives a 4000 ms timer ticking every 1000 ms. The
        // label shows the remaining milliseconds divided by 1000, rounded down.
        int second = (initTime + 1) * 1000;
        countDownTimer = new CountDownTimer(second, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSecond.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isCountdown = false;
            }
        };
        countDownTimer.start();
    }


    /**
     * Self-rescheduling loop: each message runs countNum, then posts another one second later
     * while continueCount is true. removeCallbacksAndMessages(null) in skip and onDestroy clears
     * pending ticks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countNum();
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }

        }
    };

    /**
     * 计时
     *
     * @return
     */
    private int countNum() {
        ivAdvertising.setVisibility(View.VISIBLE);
        layoutSkip.setVisibility(View.VISIBLE);
        // Offline, routing happens on tick 3. Online with an ad of 5 seconds, ticks 1 to 4 only
        // show the views and tick 5 routes.
        timeCount++;
        if (!HttpUtils.isNetWorkConn(activity)) {//无网络
            if (timeCount == 3) {
                layoutSkip.setVisibility(View.GONE);
                LogUtils.e("countNum---", "无网络");
                continueCount = false;
                intoActivity();
            }
        } else {//有网络
            // An ad that has not arrived yet counts as no ad, so routing happens at the first
            // online tick.
            if (adMsgBean == null) {
                continueCount = false;
                layoutSkip.setVisibility(View.GONE);
                layoutSkip.setVisibility(View.GONE);
                intoActivity();
            } else if (timeCount >= initTimeCount) {
                continueCount = false;
                intoActivity();
            }
        }
        return timeCount;
    }


    /**
     * 回调广告点击状态打开的还是点击忽略
     */

    private void clickAdType(String operateType) {
        // Reports operate_type, "click" or "ignore", for adId; getAdClickView ignores the reply in
        // every case.
        HashMap map = new HashMap<>();
        map.put("id", adId);
        map.put("operate_type", operateType);
        presenter.getAdClickRequest(map);
    }

    @Override
    public void getAdClickView(ADClickBean adClickBean, HashMap map, String status) {
        switch (String.valueOf(status)) {
            case "NET_SUCCESS"://成功
                break;
            case "NET_FAIL":
                break;
            case "NET_ERROR"://失败
                break;
        }
    }

    /**
     * 跳到对应的去Activity
     */
    private void intoActivity() {
        LogUtils.e("->>intoActivity-->", "");


        // Each branch finishes the splash so Back does not return to it.
        if (intoType.equals("Login")) {
            startActivity(new Intent(activity, LoginActivity.class));
            finish();
        } else if (UserManager.getInstance().getIdentity_id() == 6) {//六代表分享的微官网
            startActivity(new Intent(activity, OfficialWebsiteActivity.class));
            LogUtils.e("->>identityId==6-->", "微官网");
            finish();
        } else {
            // The push extra is forwarded to MainActivity only when allow_login is true and the
            // extra is non-empty; otherwise MainActivity opens without it.
            if (UserManager.getInstance().isAllow_login()) {

                if (!TextUtils.isEmpty(jpush_extra)) {
                    LogUtils.e("jpush_extra", jpush_extra);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("JPUSH_KEY", jpush_extra);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                }

            } else {
                LogUtils.e("jpushType", "null");
                startActivity(new Intent(activity, MainActivity.class));
                Log.e("->>intentActivity", "MainActivity");
                finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_updata://点击立即更新按钮
                btnClickUpdata();
                break;
            case R.id.layout_skip://跳过视图+倒计时
                skipAdViewClick();
                break;
            case R.id.iv_advertising://广告图片
                adImgClick();
                break;
        }
    }

    /**
     * 跳过布局的点击
     */
    private void skipAdViewClick() {
        // After reporting ignore, the pending ticks are cleared so countNum cannot call
        // intoActivity a second time.
        clickAdType("ignore");//回调广告--忽略状态
        continueCount = false;
        handler.removeCallbacksAndMessages(null);//移除任务队列
        intoActivity();
    }

    /**
     * 广告图片的点击
     */
    private void adImgClick() {
        // Offline taps do nothing. With a network the click is reported, and the web page opens
        // only when the cached is_jump is "1" and a cached url exists; intoType is passed along
        // with it.
        if (HttpUtils.isNetWorkConn(Global.getInstance())) {
            clickAdType("click");//点击广告

            if ("1".equals(SPUtils.getString(activity, "is_jump", ""))) {
                String url = SPUtils.getString(activity, "url", "");
                if (!TextUtils.isEmpty(url)) {
                    continueCount = false;
                    Intent intent = new Intent(activity, ADWebH5Activity.class);
                    intent.putExtra("adWebUrl", url);
                    intent.putExtra("intoType", intoType);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bitmap is recycled only if set. Pending ticks and the countdown are stopped so neither
        // touches views after destruction.
        if (bitmap != null) {
            bitmap.recycle();
        }
        handler.removeCallbacksAndMessages(null);//移除任务队列
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void setTagAndAlias(String userid, String m_id) {
        // userid becomes the push alias, and m_id is added as the only tag when userid is
        // non-empty.
        Set<String> set = new HashSet<>();
        if (!TextUtils.isEmpty(userid)) {
            set.add(m_id);
        }
        JPushInterface.setAliasAndTags(this, userid, set, mAliasCallback);
    }

    /**
     * 推送别名的回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 means success and 6002 means a timeout; every result is only logged, and no
            // retry is made here.
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success" + "极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s." + "极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
            }
        }
    };

    @Override
    protected void onResume() {
        // Push is resumed each time the splash comes to the foreground, before the superclass's
        // onResume runs.
        JPushInterface.onResume(this);
        JPushInterface.resumePush(this);
        super.onResume();
    }
}
