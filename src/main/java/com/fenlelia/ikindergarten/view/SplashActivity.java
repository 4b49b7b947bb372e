/*
 * Decides where the app goes at launch: it reads an optional push key from the launching intent,
 * then asks the presenter for a version check when the network is up, or goes to the login page
 * when it is not. If an update is required, it shows an update dialog that blocks the back key,
 * downloads the APK and opens the installer. Otherwise it logs in with the phone and password
 * stored in SP. A successful login fills UserSession and sets the JPush alias. It also sets
 * identityId and allowLogin, which navigateAfterDelay reads two seconds later on a timer thread to
 * pick the next activity.
 */
package com.fenlelia.ikindergarten.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.http.DownloadProgressListener;
import com.fenlelia.ikindergarten.http.NetworkUtil;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.UnResgisterBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.bean.login.LoginFaliBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.login.SplashPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserSession;
import com.fenlelia.ikindergarten.utils.LogUtil;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UrlUtil;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.OfficialWebsiteActivity;
import com.fenlelia.ikindergarten.view.login.activity.SettingsChildActivity;
import com.fenlelia.ikindergarten.view.login.view.SplashView;
import com.fenlelia.ikindergarten.weight.UpdateDialog;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements View.OnClickListener, SplashView {

    /**
     * A new Timer is made by each navigateAfterDelay call; onDestroy cancels the latest one so a
     * pending jump does not fire after the activity is gone.
     */
    Timer timer = null;
    /**
     * "Login" sends the user to LoginActivity; any other value (callers pass "Main") routes by
     * identityId and allowLogin.
     */
    private String nextPage = "";

    private SplashPresenter splashPresenter;

    /**
     * Loaded from SP in autoLogin, then written back into UserSession and SP by saveLoginInfo
     * after a successful login.
     */
    private String phone = "";//SP存的用户名
    private String password = "";
    /**
     * Extra taken from the launching intent; when it is non-empty it is forwarded to MainActivity
     * under the same key.
     */
    private String jpushKey = "";
    private String emptyText = "";

    private UpdateDialog updateDialog = null;

    /**
     * Reset to 0 before each download, but the progress the dialog shows comes from handler
     * messages, not from this field.
     */
    private int downloadProgress = 0;

    private String updateLog = "";//更新日志


    private WebView updateContentView;

    /**
     * Request code passed with the storage and camera permission request in onVersionResult.
     */
    private static final int permissionRequestCode = 104;

    /**
     * apkFile, progressMax, downloadUrl and apkBaseUrl are filled in onVersionResult before the
     * dialog is shown; onClick and the handler read them later.
     */
    private File apkFile;
    private int progressMax;
    private String downloadUrl;

    private String apkBaseUrl;

    private LinearLayout updateMsgLayout;
    private RelativeLayout updateLayout;
    /**
     * Stays 0 until saveLoginInfo sets it, so the value 6 check in navigateAfterDelay only matters
     * after a successful login.
     */
    private int identityId = 0;
    /**
     * Set from the login response; true leads to MainActivity and false leads to
     * SettingsChildActivity.
     */
    boolean allowLogin;
    private Intent launchIntent;


    @Override
    public BasePresenter createPresenter() {
        // Delegates so that the splashPresenter field is set, because every request in this class
        // goes through that field.
        return createSplashPresenter();
    }


    public SplashPresenter createSplashPresenter() {
        splashPresenter = new SplashPresenter(this);
        return splashPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    //read jpush type
    private void readJpushIntent() {
        // The intent is kept so jpushKey can be passed on; it is null when no "JPUSH_KEY" extra
        // was sent.
        launchIntent = getIntent();
        jpushKey = launchIntent.getStringExtra("JPUSH_KEY");
    }

    @Override
    protected void initData() {

        // Must run before any navigation is scheduled, because the timer task reads jpushKey.
        this.readJpushIntent();
        //绑定
        ButterKnife.bind(this);
        //判断是否有网
        if (NetworkUtil.isNetworkAvailable(Global.getInstance())) {
            // With a network, the flow waits for onVersionResult; login only happens from there.
            requestVersionCheck();

        } else {
            // Without a network, the version check and auto login are skipped entirely.
            nextPage = "Login";
            navigateAfterDelay(nextPage);

        }
    }

    //版本更新
    private void requestVersionCheck() {
        //检查当前app最新版本
        HashMap headerParams = new HashMap<>();
        // The header map is sent empty; the answer arrives in onVersionResult.
        splashPresenter.checkVersion(headerParams);

    }

    //登录
    private void autoLogin() {
        /**************从本地SP文件取参数——————————————————*/
        phone = SPUtils.getString(Global.getInstance(), "phone", "");
        // Both values default to "" when nothing is stored, which leads to the login page below.
        password = SPUtils.getString(Global.getInstance(), "password", "");

        LogUtil.info("自动登录-P-本地存储SPUtils-", "-->PHONE=" + phone);
        LogUtil.info("自动登录-P-本地存储SPUtils-", "-->PASSWORD=***");

        // Only the password is checked: a stored password with an empty phone still sends a login
        // request.
        if (!TextUtils.isEmpty(password)) {
            //自动登录 login

            Log.e("---?账号密码自动登录", "<---");
            Log.e("---?==password", "***");
            Log.e("---?==phone", phone);

            // Sent with keys "phone" and "pwd"; the presenter answers through onLoginResult.
            HashMap params = new HashMap<>();
            params.put("phone", phone);
            params.put("pwd", password);
            LogUtil.info("【自动登录页面】—参数map—>传P-<", "phone=" + phone + "/pwd=***" + "/system=" + "android" + "/equipment_NO=" + Global.getInstance().getEquipmentNo() + "/version=" + Global.getInstance().versionName + ">");
            splashPresenter.login(params);
        } else {
            nextPage = "Login";
            navigateAfterDelay(nextPage);
        }
    }


    @Override
    protected void setupListeners() {
    }


    /**
     * The parameter shadows the field of the same name. After 2000 ms the task runs on the Timer's
     * own thread, starts one activity and finishes the splash. The checks run in this order:
     * "Login" goes to the login page, identity 6 goes to the official website, allowLogin goes to
     * MainActivity with or without the push key, and anything else goes to SettingsChildActivity.
     */
    private void navigateAfterDelay(String nextPage) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the single run lets the timer thread end once the jump is
                // made.
                timer.cancel();
                if (nextPage.equals("Login")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);

                    Log.e("->>into-intoType", nextPage);
                    finish();
                } else {
                    if (identityId == 6) {
                        Intent intent = new Intent(activity, OfficialWebsiteActivity.class);
                        startActivity(intent);
                        Log.e("->>identityId==6-->", "微官网");
                        finish();
                    } else {
                        if (allowLogin) {
                            // A non-empty push key is forwarded so MainActivity can react to the
                            // notification that launched the app.
                            if (!TextUtils.isEmpty(jpushKey)) {
                                LogUtil.debug("jpushType", jpushKey);
                                LogUtil.info("自动登录loginData", "intentActivity-->allowLogin=true=" + allowLogin);
                                //起跳到mainActivity,判断jpushType
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("JPUSH_KEY", jpushKey);
                                LogUtil.debug("传-MainActivity-jpushType-", jpushKey);
                                startActivity(intent);
                                Log.e("->>intentActivity", "MainActivity");
                                finish();
                            } else {
                                LogUtil.debug("jpushType", "null");
                                LogUtil.info("自动登录loginData", "intentActivity-->allowLogin=true=" + allowLogin);
                                Intent intent = new Intent(activity, MainActivity.class);
                                startActivity(intent);
                                Log.e("->>intentActivity", "MainActivity");
                                finish();
                            }
                        } else {
                            //跳到别的页面
                            LogUtil.info("自动登录loginData", "intentActivity-->allowLogin=false=" + allowLogin);
                            // A login that is not allowed still leaves the splash, to
                            // SettingsChildActivity, rather than staying on it.
                            Intent intent = new Intent(activity, SettingsChildActivity.class);
                            startActivity(intent);
                            Log.e("->>intentActivity", "MainActivity");
                            finish();
                        }
                    }
                }
            }
        }, 2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is still null if no jump was ever scheduled, for example while the update
        // dialog is waiting.
        if (timer != null) {
            timer.cancel();
        }

    }


    //请求状态
    @Override
    public void onLoginResult(LoginBean loginResultBean, LoginFaliBean loginResultFaliBean, UnResgisterBean loginFailBean, HashMap requestParam, String result) {
        // String.valueOf turns a null result into "null", which matches no case, so the splash
        // simply stays.
        switch (String.valueOf(result)) {
            case "NET_SUCCESS":
                // Must run before navigateAfterDelay, because it sets identityId and allowLogin,
                // which the timer task reads.
                saveLoginInfo(loginResultBean);
                nextPage = "Main";
                navigateAfterDelay(nextPage);
                Log.e("--->>自动登录", "NET_SUCCESS");
                break;
            case "NET_FAIL":
                // Both failure beans are checked separately, so two toasts can appear if both are
                // present.
                if (loginFailBean != null) {
                    ToastUtil.getInstance().show(loginFailBean.getMessage());
                }
                if (loginResultFaliBean != null) {
                    ToastUtil.getInstance().show(loginResultFaliBean.getMessage());
                }
                Log.e("--->>自动登录", "NET_FAIL");
                //送去登录页面
                nextPage = "Login";
                navigateAfterDelay(nextPage);
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().show("服务器请求失败，请稍候重试");
                Log.e("--->>自动登录", "NET_ERROR");
                //送去登录页面
                nextPage = "Login";
                navigateAfterDelay(nextPage);
                break;


            default:
                break;

        }
    }


    //版本更新
    @Override
    public void onVersionResult(CheckVersionBean checkVersionBean, HashMap requestParam, String result) {
        switch (String.valueOf(result)) {
            case "NET_SUCCESS":
                // The success case assumes getData() and its version detail are non-null.
                LogUtil.info("getClient_version()=", checkVersionBean.getData().getNewest_version_detail().getClient_version());
                LogUtil.info("Global.getInstance().getVersionName()=", Global.getInstance().versionName);

                // When an update is flagged, the flow stops here: autoLogin is not called, and the
                // user can only go on through the download.
                if (checkVersionBean.getData().isUpdate_flag()) {

                    // The permission request is asynchronous; the code does not wait for its
                    // result and shows the dialog straight away.
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //并请求权限
                        ActivityCompat.requestPermissions(activity, new String[]{
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA}, permissionRequestCode);
                    }

                    String appName = checkVersionBean.getData().getNewest_version_detail().getApp_name();
                    String clientVersion = checkVersionBean.getData().getNewest_version_detail().getClient_version();
                    updateLog = checkVersionBean.getData().getNewest_version_detail().getUpdate_log();
                    // The target is appName + ".apk" in the public Downloads folder; an old file
                    // with the same name is deleted so the download starts fresh.
                    apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName + ".apk");
                    //判断是否存在同名文件
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    downloadProgress = 0;
                    progressMax = 100;
                    downloadUrl = checkVersionBean.getData().getNewest_version_detail().getDownload_url();
                    // The base URL comes from the full download URL, and both are handed to the
                    // presenter when the download starts.
                    apkBaseUrl = UrlUtil.getBaseUrl(downloadUrl);
                    this.showUpdateDialog();//更新提示

                } else {
                    autoLogin();
                }
                break;
            case "NET_FAIL":
                // A failed or errored version check still falls through to autoLogin, so launch
                // goes on without update information.
                ToastUtil.getInstance().show(checkVersionBean.getMessage());
                autoLogin();
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().show("请求失败，请检查网络~");
                autoLogin();
                break;


            default:
                break;
        }
    }

    // 初始化登录返回信息
    private void saveLoginInfo(LoginBean loginResultBean) {
        // Every value is read through getData() and its parent_detail or current_student_detail
        // objects; a missing object would throw here.
        String message = loginResultBean.getMessage();
        int userId = loginResultBean.getData().getParent_detail().getParent_id();
        int schoolType = loginResultBean.getData().getCurrent_student_detail().getSchool_type();
        int oldId = loginResultBean.getData().getCurrent_student_detail().getOld_id();
        int studentId = loginResultBean.getData().getCurrent_student_detail().getStudent_id();
        int memberId = loginResultBean.getData().getParent_detail().getMember_id();

        int schoolOldId = loginResultBean.getData().getParent_detail().getSchool_old_id();
        int schoolId = loginResultBean.getData().getCurrent_student_detail().getSchool_id();

        identityId = loginResultBean.getData().getParent_detail().getIdentity_id();
        String name = loginResultBean.getData().getParent_detail().getName();
        final String Phone = loginResultBean.getData().getParent_detail().getPhone();
        String img_url = loginResultBean.getData().getParent_detail().getImg_url();
        String md5MemberId = loginResultBean.getData().getParent_detail().getMd5_member_id();
        String jiguang = loginResultBean.getData().getCurrent_student_detail().getJiguang();

        String accountId = loginResultBean.getData().getParent_detail().getAccount_id();
        String schoolName = loginResultBean.getData().getParent_detail().getSchool_name();

        allowLogin = loginResultBean.getData().isAllow_login();

        LogUtil.info("自动登录loginData", "-->message=" + message);
        LogUtil.info("自动登录loginData", "-->userId=" + userId);
        LogUtil.info("自动登录loginData", "-->name=" + name);
        LogUtil.info("自动登录loginData", "-->phone=" + Phone);
        LogUtil.info("自动登录loginData", "-->img_url=" + img_url);
        LogUtil.info("自动登录loginData", "-->oldId=" + oldId);
        LogUtil.info("自动登录loginData", "-->allow_login=" + allowLogin);

        UserSession userManager = UserSession.getInstance();
        userManager.setLogin(true);
        userManager.setUserId(userId);
        // Stores the locally loaded phone and password, not the server's Phone, which is only
        // logged.
        userManager.setPhone(phone);
        userManager.setPassword(password);//userPwd
        userManager.setName(name);
        userManager.setImgUrl(img_url);
        userManager.setSchoolType(schoolType);
        userManager.setOldId(oldId);
        userManager.setStudentId(studentId);
        userManager.setAccountId(accountId);//accoundId
        userManager.setMemberId(memberId);
        userManager.setSchoolOldId(schoolOldId);//schoolOldId
        userManager.setSchoolName(schoolName);
        userManager.setIdentityId(identityId);
        userManager.setSchoolId(schoolId);//schoolId


        LogUtil.info("自动登录 UserManager-", "-->accountId=" + userManager.getAccountId());
        LogUtil.info("自动登录 UserManager-", "-->Login=" + userManager.isLogin());
        LogUtil.info("自动登录 UserManager-", "-->UserId=" + userManager.getUserId());
        LogUtil.info("自动登录 UserManager-", "-->Password=***");
        LogUtil.info("自动登录 UserManager-", "-->Phone=" + userManager.getPhone());
        LogUtil.info("自动登录 UserManager-", "-->Img_url=" + userManager.getImgUrl());
        LogUtil.info("自动登录 UserManager-", "-->name=" + userManager.getName());
        LogUtil.info("自动登录 UserManager-", "-->oldId=" + userManager.getOldId());
        LogUtil.info("自动登录 UserManager-", "-->schoolOldId=" + userManager.getSchoolOldId());
        LogUtil.info("自动登录 UserManager-", "-->studentId=" + userManager.getStudentId());
        LogUtil.info("自动登录 UserManager-", "-->memberId=" + userManager.getMemberId());
        LogUtil.info("自动登录 UserManager-", "-->schoolId=" + userManager.getSchoolId());

        /*************************登录成功保留account,password至本地——————————————————*/
        SPUtils.putString(Global.getInstance(), "phone", phone);
        SPUtils.putString(Global.getInstance(), "password", password);

        SPUtils.putString(Global.getInstance(), "LOGIN_TYPE", "1");

        //jpush_alias
        this.setJpushAlias(userId + "", md5MemberId, jiguang);

    }

    @Override
    public void onRequestStart() {


    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Builds the update dialog, wires its button to onClick, keeps the two layouts that onClick
     * swaps, and renders updateLog.
     */
    private void showUpdateDialog() {
        updateDialog = new UpdateDialog(this);
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press is consumed, with a toast telling the user to upgrade;
                // other keys return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Toast.makeText(SplashActivity.this, "请升级至最新版后使用", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return false;
                }
            }
        });
        updateDialog.findViewById(R.id.btn_updata).setOnClickListener(this);
        updateMsgLayout = (LinearLayout) updateDialog.findViewById(R.id.layout_updataMsg);//下载日志
        updateLayout = (RelativeLayout) updateDialog.findViewById(R.id.layout_updata);//升级版本
        updateContentView = (WebView) updateDialog.findViewById(R.id.wv_updataContent);
        // updateLog is treated as HTML, rendered with no base URL.
        updateContentView.loadDataWithBaseURL(null, updateLog, "text/html", "UTF-8", null);

        updateDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_updata:
                //下载Apk
                updateMsgLayout.setVisibility(View.VISIBLE);
                updateLayout.setVisibility(View.GONE);
                HashMap headerParams = new HashMap<>();
                LogUtil.info("立即更新", "apkBaseUrl=" + apkBaseUrl + "apkDownloadUrl=" + downloadUrl + "outputFile=" + apkFile + "map=" + headerParams);
                // downloadListener receives byte counts and passes them through handler, so the
                // dialog is only touched in handleMessage.
                splashPresenter.downloadApk(apkBaseUrl, downloadUrl, apkFile, headerParams, downloadListener);
                break;
        }
    }

    private DownloadProgressListener downloadListener = new DownloadProgressListener() {
        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done) {
            // Percent is computed in long arithmetic: 512 of 2048 bytes gives 25. With an unknown
            // length it stays 0 until done, then jumps to 100.
            int progress = contentLength > 0 ? (int) ((100 * bytesRead) / contentLength) : (done ? 100 : 0);
            Message msg = new Message();
            msg.arg1 = progress;
            // 241 is the only what value the handler acts on.
            msg.what = 241;
            handler.sendMessage(msg);
        }
    };


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 241://下载更新进度
                    int imgProgress = msg.arg1;
                    updateDialog.updateProgress(imgProgress);
                    // The installer opens only when the progress reaches exactly 100.
                    if (100 == imgProgress) {
                        updateDialog.dismiss();
                        ToastUtil.getInstance().show("下载完成");

                        if (Build.VERSION.SDK_INT >= 24) {
                            //定义Uri
                            Uri contentUri = FileProvider.getUriForFile(Global.getInstance(), "com.fenlelia.ikindergarten.fileprovider", apkFile);//第二个参数为manifest的authorities属性值

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(
                                    contentUri,
                                    "application/vnd.android.package-archive");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        // The splash closes after the installer is launched, so no login happens
                        // in this run.
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Only logs the outcome; according to its log texts, 0 means success and 6002 means a timeout,
     * and nothing is retried here.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;

                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;

                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
                    break;
            }
        }
    };

    // jpushAliasAndTags
    private void setJpushAlias(String alias, String first, String last) {
        // Tags are added only when the alias is non-empty, so an empty alias is sent with an empty
        // set; equal first and last values give a single tag.
        Set<String> tagSet = new HashSet<>();
        if (!TextUtils.isEmpty(alias)) {
            tagSet.add(first);
            tagSet.add(last);
        }
        JPushInterface.setAliasAndTags(this, alias, tagSet, aliasCallback);

    }


}
