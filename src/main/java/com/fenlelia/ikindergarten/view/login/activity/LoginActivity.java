/*
 * Drives the login screen: the user picks SMS-code or password login, requests a code, and taps
 * login, which first asks the presenter for a version check. The presenter answers through
 * CheckVersionView. If an update is flagged, a blocking dialog downloads the APK, with progress
 * passed from the download listener to the main-thread handler, which launches the installer at
 * 100 percent. Otherwise, or when the check fails, doLogin validates input and sends the login
 * request, and getLoginView stores the result, registers the push alias and opens MainActivity.
 * isPasswordLogin decides both which inputs are shown and which are sent.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.DownloadProgressListener;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.presenter.login.LoginPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.RegexUtil;
import com.fenlelia.ikindergarten.utils.ResponseBeanUtil;
import com.fenlelia.ikindergarten.utils.StringUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.impl.ILoginView;
import com.fenlelia.ikindergarten.weight.AppUpdateProgressDialog;
import com.fenlelia.ikindergarten.weight.ClearEditText;

import java.io.File;
import java.util.HashMap;

/**
 * =======================================================
 * 登录页面
 * =======================================================
 */
public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView, View.OnClickListener {

    @BindView(R.id.btn_login_request)
    Button btnLoginRequest;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;// 忘记密码
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;//隐私协议
    @BindView(R.id.tv_account_pwd_login)
    TextView tv_account_pwd_login;
    @BindView(R.id.tv_code_login)
    TextView tv_code_login;
    @BindView(R.id.layout_password)
    LinearLayout layout_password;
    @BindView(R.id.rl_other_container1)
    RelativeLayout rl_other_container1;
    @BindView(R.id.rl_other_container2)
    RelativeLayout rl_other_container2;
    @BindView(R.id.layout_code)
    LinearLayout layout_code;
    @BindView(R.id.cb_user_policy)
    CheckBox cb_user_policy;
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.edt_password)
    ClearEditText edtPassword;
    @BindView(R.id.edt_sms_code)
    EditText edtSmsCode;
    @BindView(R.id.btn_get_sms_code)
    Button btnGetSmsCode;

    /**
     * Full download address from the version check; apkBaseUrl is derived from it, and both go to
     * the presenter when the update button is pressed.
     */
    private String apkDownloadUrl;

    private String apkBaseUrl;
    //密码登录
    private boolean isPasswordLogin = false;

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Target APK path, set in CheckVersionView before the dialog is shown and read again by the
     * handler to build the install Uri.
     */
    private File outputFile;

    private DownloadProgressListener listener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            // Converts bytes to a whole percent, e.g. 512 of 2048 bytes gives 25; with an unknown
            // length (zero or negative) it reports 100 only once done is set, else 0.
            int progress = contentLength > 0 ? (int) ((bytesRead * 100) / contentLength) : (done ? 100 : 0);
            // myHandler was created with the activity on the main thread, so posting to it moves
            // the dialog update onto that thread.
            Message message = new Message();
            message.arg1 = progress;
            // This what code must match the case checked in handleMessage.
            message.what = 0x000f1;
            myHandler.sendMessage(message);
        }
    };
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x000f1:
                    int p = msg.arg1;//获取传过来进度
                    //显示进度，更新ui
                    dialog.setProgress(p);
                    // The integer percent reaches 100 only when bytesRead reaches contentLength,
                    // or when done is set with an unknown length.
                    if (100 == p) {
                        dialog.dismiss();
                        ToastUtil.getInstance().showToast("下载完成");
                        //android 7.0之后的版本需要通过FileProvider才能走系统的安装程序安装apk
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            Uri uri = FileProvider.getUriForFile(Global.getInstance(), "com.fenlelia.ikindergarten.fileprovider", outputFile);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示为了安装文件而授予单独URL文件权限
                            install.setDataAndType(uri, "application/vnd.android.package-archive");
                            startActivity(install);
                        } else {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(outputFile),
                                    "application/vnd.android.package-archive");
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(install);
                        }
                        finish();//安装立即隐藏掉之前的安装界面
                    }
                    break;
            }
        }
    };

    /**
     * handleMessage dereferences this, so progress messages must not arrive before showdialog has
     * created it.
     */
    private AppUpdateProgressDialog dialog = null;

    private LinearLayout layoutUpdataMsg;
    private RelativeLayout layoutUpdata;
    private int mProgress = 0;
    private int mMaxProgress;
    private WebView wvUpdataContent;
    private String updateContent = "";

    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        // Push delivery stays stopped while logged out; getLoginView resumes it after a successful
        // login.
        JPushInterface.stopPush(activity);
        // isPasswordLogin starts false, so the SMS-code inputs are shown first.
        refreshLoginType(isPasswordLogin);
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.btn_get_sms_code, R.id.tv_account_pwd_login, R.id.tv_code_login, R.id.tv_forget_password,
            R.id.tv_privacy_agreement, R.id.btn_login_request})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_code:
                getPhoneSmsCode();
                break;

            case R.id.tv_forget_password:
                startActivity(new Intent(activity, ForgetPasswordActivity.class));
                break;
            case R.id.tv_privacy_agreement:
                Intent intent = new Intent(this, PrivacyAgreementH5Activity.class);
                startActivity(intent);
                break;
            // Login does not send credentials directly: it asks for a version check, and
            // CheckVersionView decides between the update dialog and doLogin.
            case R.id.btn_login_request:
                closeKeyboard();
                if (HttpUtils.isNetWorkConn(Global.getInstance())) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The version check is sent with an empty map.
                    presenter.getCheckVersinRequest(map);
                } else {
                    ToastUtil.getInstance().showToast("请连接网络");
                }
                break;
            case R.id.tv_account_pwd_login:
                // The flag is stored as well as the layout being switched because doLogin reads it
                // to choose which input to validate and send.
                isPasswordLogin = true;
                refreshLoginType(true);
                break;

            case R.id.tv_code_login:
                isPasswordLogin = false;
                refreshLoginType(false);
                break;
            default:
                break;

        }
    }

    /**
     * True from a successful code request until the 60-second timer finishes.
     */
    private boolean isCountdown = false;
    private CountDownTimer timer;
    /**
     * Last submitted values, overwritten by each doLogin call.
     */
    String phone = "";
    String password = "";
    String code = "";

    /**
     * 发送验证码
     */
    private void getPhoneSmsCode() {
        String phoneNumber = edtPhone.getText().toString();
        if (!isCountdown) {
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.getInstance().showToast("请输入手机号");
                return;
            }
            if (!RegexUtil.isCellphone(phoneNumber)) {
                ToastUtil.getInstance().showToast("手机号格式不正确");
                return;
            }
        }
        // The presenter reports back through getGetSmsCodeView.
        presenter.getGetPhoneSmsCodeRequest(phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The update button sits in the dialog built by showdialog, which registers this
            // activity as its listener. Pressing it swaps the dialog to its progress view and
            // starts the download, with listener reporting progress.
            case R.id.btn_updata:
                layoutUpdataMsg.setVisibility(View.VISIBLE);
                layoutUpdata.setVisibility(View.GONE);
                HashMap<String, Object> map = new HashMap<>();
                LogUtils.d("立即更新", "apkBaseUrl=" + apkBaseUrl + "apkDownloadUrl=" + apkDownloadUrl + "outputFile=" + outputFile + "map=" + map);

                presenter.getVersionModel(apkBaseUrl, apkDownloadUrl, outputFile, map, listener);
                break;
        }
    }

    @Override
    public void getLoginView(LoginBean mBean, HashMap<String, Object> map, String netWorkCode) {
        // String.valueOf turns a null code into "null", which falls to default instead of throwing
        // in the string switch.
        switch (String.valueOf(netWorkCode)) {
            case "NET_SUCCESS":
                JPushInterface.onResume(this);
                JPushInterface.resumePush(this);
                loginData(mBean, map);
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(mBean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
            default:
                break;
        }
    }

    /**
     * Expects data and parent_detail to be present in a successful response; a missing one would
     * throw here.
     */
    private void loginData(LoginBean mBean, HashMap<String, Object> map) {
        ResponseBeanUtil.loginData(mBean, map);
        String md5_member_id = mBean.getData().getParent_detail().getMd5_member_id();
        setTagAndAlias(UserManager.getInstance().getUserId(), md5_member_id);
        intentActivity();
    }

    private void setTagAndAlias(int userId, String md5_member_id) {
        // The user id goes in as JPush's int sequence argument and the md5 member id as the alias.
        JPushInterface.setAlias(this, userId, md5_member_id);
    }

    private void intentActivity() {
        startActivity(new Intent(activity, MainActivity.class));
        Log.e("->>intentActivity", "MainActivity");
        // Finishing removes the login screen, so pressing back from MainActivity does not return
        // here.
        finish();
    }

    /**
     * 获取验证码
     */
    @Override
    public void getGetSmsCodeView(GetPhoneSmsCodeBean mBean, String netWorkCode) {
        switch (String.valueOf(netWorkCode)) {
            case "NET_SUCCESS":
                isCountdown = true;
                // Starting the timer disables the code button for 60 seconds.
                startTheard();
                ToastUtil.getInstance().showToast("验证码已发送，请注意查收");
                break;
            case "NET_FAIL":
                // A blank server message is not shown, so the user gets no toast in that case.
                if (!TextUtils.isEmpty(mBean.getMessage())){
                    ToastUtil.getInstance().showToast(mBean.getMessage());
                }
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("发送失败！");
                break;
            default:
                break;
        }
    }

    private void startTheard() {
        // Counts down 60000 ms in 1000 ms steps; each tick shows the whole seconds left, e.g.
        // 42750 ms shows 42秒.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//计时过程显示
                btnGetSmsCode.setText(millisUntilFinished / 1000 + "秒");
                // Disabled again on every tick; onFinish restores the button and clears
                // isCountdown.
                btnGetSmsCode.setClickable(false);
            }

            @Override
            public void onFinish() {//计时完毕时触发
                btnGetSmsCode.setText("获取验证码");
                btnGetSmsCode.setClickable(true);
                isCountdown = false;
            }
        };
        timer.start();
    }

    private void showdialog() {
        // Builds the forced-update dialog. Its views are kept in fields so onClick can switch
        // between the message and progress layouts.
        dialog = new AppUpdateProgressDialog(this);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isDialog = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Only the first back event of a press is consumed and answered with a
                        // hint; other keys pass through to the dialog's default handling.
                        if (event.getRepeatCount() == 0) {
                            isDialog = true;
                            Toast.makeText(activity, "请升级至最新版后使用", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        isDialog = false;
                        break;
                }
                return isDialog;
            }
        });

        dialog.findViewById(R.id.btn_updata).setOnClickListener(this);
        layoutUpdataMsg = (LinearLayout) dialog.findViewById(R.id.layout_updataMsg);
        layoutUpdata = (RelativeLayout) dialog.findViewById(R.id.layout_updata);
        wvUpdataContent = (WebView) dialog.findViewById(R.id.wv_updataContent);
        // Shows updateContent, the HTML update log, which CheckVersionView must set before calling
        // this.
        wvUpdataContent.loadDataWithBaseURL(null, updateContent, "text/html", "UTF-8", null);
        dialog.show();
    }

    @Override
    public void CheckVersionView(CheckVersionBean mBean, HashMap<String, Object> map, String netWorkCode) {
        switch (String.valueOf(netWorkCode)) {
            case "NET_SUCCESS":
                LogUtils.d("getClient_version()=", mBean.getData().getNewest_version_detail().getClient_version());
                LogUtils.d("Global.getInstance().getVersionName()=", Global.getInstance().versionName);
                LogUtils.d("Global.getInstance().getDeviceCode()=", Global.getInstance().getDeviceCode());

                // When an update is flagged, no login is sent; the user only sees the update
                // dialog.
                if (mBean.getData().isUpdate_flag()) {
                    //没有写入权限，申请权限
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The permission prompt is asynchronous, so the code below runs without
                        // waiting for the answer.
                        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    }
                    //获取安装包
                    String apk_name = mBean.getData().getNewest_version_detail().getApp_name();
                    mBean.getData().getNewest_version_detail().getClient_version();
                    updateContent = mBean.getData().getNewest_version_detail().getUpdate_log();

                    // Wrapping the name in a File and taking getName keeps only its last path
                    // segment, e.g. app_name "x/app" gives app.apk in the Downloads folder.
                    outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS //安装包存储的路径 SD卡根目录下的download文件夹
                    ), new File(apk_name + ".apk").getName());//安装包的名字

                    // An existing file with the same name is removed first.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    mProgress = 0;
                    mMaxProgress = 100;
                    apkDownloadUrl = mBean.getData().getNewest_version_detail().getDownload_url();
                    // Both the host part and the full URL are handed to the presenter's download
                    // call.
                    apkBaseUrl = StringUtils.getHostName(apkDownloadUrl);
                    showdialog();
                } else {
                    doLogin();
                }
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(mBean.getMessage());
                // A failed or unreachable version check still goes on to login.
                doLogin();
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请求失败，请检查网络~");
                doLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void doLogin() {
        // Reads all three inputs; only the one matching the current mode is validated and sent.
        phone = edtPhone.getText().toString();
        password = edtPassword.getText().toString();
        code = edtSmsCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().showToast("请输入手机号");
            return;
        }
        if (!RegexUtil.isCellphone(phone)) {
            ToastUtil.getInstance().showToast("请输入正确的手机号");
            return;
        }

        if (isPasswordLogin) {
            if (TextUtils.isEmpty(password)) {
                ToastUtil.getInstance().showToast("请输入密码");
                return;
            }
        } else {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.getInstance().showToast("请输入短信验证码");
                return;
            }
        }
        // The policy checkbox is checked after the input checks, so input errors are reported
        // first.
        if (!cb_user_policy.isChecked()) {
            ToastUtil.getInstance().showToast("请先阅读并同意用户隐私协议");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // type is always 1; exactly one of pwd or code is added, depending on isPasswordLogin.
        map.put("type", 1);
        if (isPasswordLogin) {
            map.put("pwd", password);
        } else {
            map.put("code", code);
        }
        presenter.getLoginRequest(map);
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    /**
     * The parameter shadows the field. Callers pass the value they just stored, and the two
     * containers switch together with the input layouts.
     */
    private void refreshLoginType(boolean isPasswordLogin) {
        if (isPasswordLogin) {
            layout_password.setVisibility(View.VISIBLE);
            layout_code.setVisibility(View.GONE);
            rl_other_container1.setVisibility(View.VISIBLE);
            rl_other_container2.setVisibility(View.GONE);
        } else {
            layout_password.setVisibility(View.GONE);
            layout_code.setVisibility(View.VISIBLE);
            rl_other_container1.setVisibility(View.GONE);
            rl_other_container2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was successfully requested.
        if (timer != null) {
            timer.cancel();
        }
        stopDialog();
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the task to the background before the default handling finishes this activity.
        moveTaskToBack(true);
        super.onBackPressed();
    }

    /**
     * 重写物理返回键方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled as a double-press exit. A press more than 2000 ms after the last hint
        // shows the hint again: presses at 0 and 1500 ms exit the process, while presses at 0 and
        // 2500 ms only show the hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先获取当前时间
            long currentTime = System.currentTimeMillis();
            //距上次按返回键超过2000毫秒，提示用户再按一次
            if (currentTime - mExitTime > 2000) {
                ToastUtil.getInstance().showToast("再按一下退出程序");
                mExitTime = System.currentTimeMillis();
            } else {//否则，说明是双击，直接退出程序
                //稍微延迟一点退出
                new Handler().postDelayed(() -> System.exit(0), 500);//延迟500毫秒
            }
            //消费事件
            return true;
        } else {
            //非返回键，交给系统处理
            return super.onKeyDown(keyCode, event);

        }
    }
}
