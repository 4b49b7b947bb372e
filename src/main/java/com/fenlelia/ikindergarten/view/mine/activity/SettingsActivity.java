/*
 * Settings screen that shows the app version, the cache size and whether system notifications are
 * allowed, and opens the instruction and about pages. Its views are assigned by
 * SettingsActivity_ViewBinding, which routes every click to onViewClicked, and that method
 * dispatches on the view id. The exit button always runs exitLogin, which wipes the stored login,
 * notifies EventBus subscribers, restarts the task at LoginActivity and clears the push alias and
 * tags. The cache label text also serves as state: the clear-cache branch reads it back and hands
 * both the label and the cache directory to a dialog.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.bean.login.ExitLoginEB;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.utils.AppUtils;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.weight.PublicNoticeView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends CommonActivity {

    /**
     * Package-private rather than private so the binding class in the same package can assign
     * them; they stay null until the binding constructor has run.
     */
    Button btnExitLogin;
    RelativeLayout instruction;
    RelativeLayout aboutUs;
    RelativeLayout rlClearCache;
    ImageView im_instruction;
    TextView tv_currentCache;

    private Intent intent;
    /**
     * Read once when the activity object is constructed, which is before onCreate; it is not
     * refreshed on resume, so the button label set in isLogin() reflects the state at creation.
     */
    private boolean isLogin = UserManager.getInstance().isLogin();
    /**
     * The cache directory measured in initData and later handed to the clear-cache dialog; it is
     * only assigned inside the try block there.
     */
    private File files;
    long cacheSize;
    private String formetFileSize;

    TextView tv_app_version;
    TextView tv_app_notice;
    RelativeLayout rl_app_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_settings;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        setTitleBack();

        // Labels the notification row from the system-level switch; onResume repeats the same
        // check, so this first label is overwritten once the activity resumes.
        boolean isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!isEnabled) {
            tv_app_notice.setText("未开启");
        } else {
            tv_app_notice.setText("已开启");
        }
    }

    @Override
    protected void initData() {
        tv_app_version.setText("V" + Global.getInstance().versionName);
        // Sets the exit button text from the login flag; a click on the button is handled the same
        // way in both states.
        isLogin();
        // Any exception from measuring or formatting is only printed, which leaves the label with
        // whatever text the layout gave it.
        try {
            files = getCacheDir();
            cacheSize = AppUtils.getFolderSize(files);
            formetFileSize = AppUtils.FormetFileSize(cacheSize);
            tv_currentCache.setText(formetFileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_login://退出登录
                exitLogin();
                break;
            case R.id.rl_instruction://使用说明
                startActivity(new Intent(this, InstructionActivity.class));
                break;
            case R.id.rl_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_clear_cache://清除缓存
                // This compares the label text, not cacheSize: only the exact text "0M" shows the
                // no-cache toast and returns, and any other label text opens the dialog.
                if (tv_currentCache.getText().equals("0M")) {
                    Toast.makeText(this, "无缓存数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passing the label lets the dialog act on it; this activity does not recompute
                // cacheSize or the label after the call.
                PublicNoticeView.getInstance().clearCacheDialog(activity, files, tv_currentCache);
                break;
            case R.id.rl_app_notice:
                openSystemNotice();
                break;
        }
    }

    /**
     * 开启系统消息通知通道
     */
    private void openSystemNotice() {
        boolean isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!isEnabled) {
            // A dialog appears only when notifications are off; when they are already on, the user
            // gets a toast and nothing changes.
            PublicNoticeView.getInstance().showSystemNoticeDiaLog(activity);
        } else {
            ToastUtil.getInstance().showToast("已开启");
        }
    }

    /**
     * 是否登录
     */
    private void isLogin() {
        Log.e("--设置页面是否登录-->", "-<" + isLogin + ">");
        if (isLogin) {
            // Logged-in users see the exit-login string resource, and others see "Log in now";
            // either way the click goes to exitLogin, which ends at LoginActivity.
            btnExitLogin.setText(R.string.exit_login);
        } else {
            btnExitLogin.setText("立即登录");
        }
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        Log.e("--是否登录-->", "-<" + isLogin + ">");

        UserManager mUserManager = UserManager.getInstance();
        // The user manager is cleared before the preference keys, and the debug logs that follow
        // read it back to confirm; the password is logged only as "null" or "***".
        mUserManager.clear();
        LogUtils.d("退出登录", "UserManager-->_phone=" + mUserManager.getPhone());
        LogUtils.d("退出登录", "UserManager-->password=" + (mUserManager.getPassword() == null ? "null" : "***"));

        //退出登录时，清除SharePreference里保存的用户电话号码和密码
        SPUtils.remove(activity, "phone");
        // Besides phone and password, the login type, both login codes and the saved LoginBean are
        // removed; any new persisted login value needs its key added here to be wiped on logout.
        SPUtils.remove(activity, "password");
        SPUtils.remove(activity, "LOGIN_TYPE");
        SPUtils.remove(activity, "login_code");
        SPUtils.remove(activity, "login_real_code");
        SPUtils.remove(activity, "LoginBean");

        // These read-backs go through the Global instance rather than the activity and check keys
        // just removed; the password again appears only as empty or "***".
        LogUtils.d("退出登录-本地存储SPUtils-", "-->PHONE=" + SPUtils.getString(Global.getInstance(), "phone", ""));
        LogUtils.d("退出登录-本地存储SPUtils-", "-->PASSWORD=" + (SPUtils.getString(Global.getInstance(), "password", "").isEmpty() ? "" : "***"));
        LogUtils.d("退出登录-本地存储SPUtils-", "-->LOGIN_TYPE=" + SPUtils.getString(Global.getInstance(), "LOGIN_TYPE", ""));

        // Posted before LoginActivity starts, so subscribers hear of the logout while the current
        // task still exists.
        EventBus.getDefault().post(new ExitLoginEB());

        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, this one
        // included, and makes LoginActivity the new root, so Back cannot return to logged-in
        // screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Runs after startActivity; the push calls report back asynchronously through
        // mAliasCallback.
        cancleTagAndAlias();

        // Set to false once the push reset has been requested, not once it succeeds; the callback
        // never touches this flag.
        SPUtils.putBoolean(Global.getInstance(), "JPUSH_KEY", false);
    }

    private void cancleTagAndAlias() {
        JPushInterface.clearAllNotifications(this);
        Set<String> set = new HashSet<String>();
        // An empty alias and an empty tag set replace whatever this device was registered with;
        // the outcome arrives in mAliasCallback.
        JPushInterface.setAliasAndTags(activity, "", set, mAliasCallback);
    }

    /**
     * Only logs the result code: 0 is success, 6002 is a timeout, and anything else is logged with
     * its code; nothing is retried here despite the timeout message.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 0: // 成功
                    Log.e("TAG", "Set tag and alias success" + "极光推送别名设置成功");
                    break;
                case 6002: // 超时
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s." + "极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + i);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume-", "onResume");
        // Re-reads the system switch on every resume, so the label picks up changes the user made
        // in system settings while away from this screen.
        boolean isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!isEnabled) {
            LogUtils.d("onResume-", "未开启");
            tv_app_notice.setText("未开启");
        } else {
            LogUtils.d("onResume-", "已开启");
            tv_app_notice.setText("已开启");
        }
    }
}
