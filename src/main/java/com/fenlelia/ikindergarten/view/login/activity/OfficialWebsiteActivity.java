/*
 * Shows the logged-in user's school micro-site in a progress web view, with a banner for pending
 * fees. initData reads the school data held by UserManager, builds the site URL from the school
 * type and old id, and loads it. It then asks NoticeMsgPresenter for the fee notice keyed by
 * phone, and onResume asks again. The presenter answers through getNoticeMsgView, which shows or
 * hides the banner. Clicks open the bill list, hide the banner or log out; the back key walks web
 * history first and otherwise needs two presses within two seconds to end the process.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.ExitLoginEB;
import com.fenlelia.ikindergarten.bean.login.NoticeMsgBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.login.NoticeMsgPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.login.impl.INoticeMsgView;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * isExit is static, so every instance shares it: the first back press sets it and a timer thread
 * clears it two seconds later.
 */
public class OfficialWebsiteActivity extends BaseActivity<INoticeMsgView, NoticeMsgPresenter> implements INoticeMsgView {  private static Boolean isExit = false;
/**
 * Assigned in initPresenter; initData and onResume dereference it, so they rely on initPresenter
 * having run before them.
 */
private NoticeMsgPresenter presenter;
    @Override
    public NoticeMsgPresenter initPresenter() {
        return presenter=new NoticeMsgPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_network;
    }

    @BindView(R.id.tv_notice_msg)
    TextView tvNoticeMsg;
    @BindView(R.id.rl_notice_close)
    RelativeLayout rlNoticeClose;
    @BindView(R.id.layout_home_notice)
    RelativeLayout layoutHomeNotice;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

     /**
      * host and schoolWebUrl keep their initial value when initData meets a school type it has no
      * branch for.
      */
     String host = "";
     String url = "";
     /**
      * Filled in initData and sent with every fee-notice request, including the ones from
      * onResume.
      */
     String phone = "";
     String officialWebsiteUrl = "";
     String schoolWebUrl = "";
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.exit)
    ImageView exit;
    @BindView(R.id.paylist)
    ImageView paylist;
    /**
     * Non-null only from onPause until the next onResume, which is how onResume knows whether
     * focus must be abandoned.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    /**
     * On API 23 and later this asks for all listed permissions at once under request code 123. The
     * result callback below only passes the result to the superclass, so no code here reacts to a
     * denial.
     */
    @Override
    protected void initView() {
        // 运行时权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, permission, 123);
        }
    }

    @Override
    protected void initData() {
        // All four values come from UserManager, so this must run after login data has been stored
        // there.
        int school_OldId = UserManager.getInstance().getSchool_OldId();
        int school_type = UserManager.getInstance().getSchool_type();
        phone=UserManager.getInstance().getPhone();
        String schoolName = UserManager.getInstance().getSchoolName();
        tvSchoolName.setText(schoolName);
        // Each branch only picks a host. For example, school_type 2 with old id 42 gives that host
        // followed by school_id=42, while types 3 and 9 and any other unlisted value match no
        // branch.
        if (school_type==1){
            host="http://weixin.school-portal-one.example/site-a/index/wei_index/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校A-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==2){
            host = "http://i.kids-portal.example/site-b/index/wei_index/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校B-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==4){
            host = "http://i.kids-portal.example/site-c/index/wei/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校C-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==5){
            host = "http://i.kids-portal.example/site-d/index/wei_index/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校D-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==6){
            host = "http://i.kids-portal.example/site-e/index/wei_index/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校E-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==7){
            host = "http://i.kids-portal.example/site-f/index/wei_index/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校F-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==8){
            host = "http://i.kids-portal.example/site-g/index/wei_index/?";
            schoolWebUrl=host+"school_id="+school_OldId;
            LogUtils.d("微官网->示例学校G-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }else if (school_type==10){
            host = "http://i.school-portal-two.example/site-h/index/wei_index/?";
            // Type 10 is the only branch whose query key is id rather than school_id.
            schoolWebUrl=host+"id="+school_OldId;
            LogUtils.d("微官网->示例学校H-schoolType="+school_type,"-schoolWebUrl=>"+schoolWebUrl);
        }
        LogUtils.d("微官网->schoolWebUrl=",schoolWebUrl);
        progressWebView.loadUrl(schoolWebUrl);


        // Requests the fee notice; the answer arrives later through getNoticeMsgView.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        presenter.getNoticeMsgRequest(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @OnClick({R.id.tv_notice_msg, R.id.rl_notice_close,R.id.exit,R.id.paylist})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, told apart by id.
        switch (view.getId()) {
            case R.id.tv_notice_msg:
                Intent intent = new Intent(activity, PayBillListActivity.class);
                // The notice banner opens the bill list with a flag extra, while the paylist icon
                // below opens it without one.
                intent.putExtra("flag", "待缴费");
                startActivity(intent);
                break;
            case R.id.rl_notice_close:
                layoutHomeNotice.setVisibility(View.GONE);
                break;
            case R.id.exit:
                //退出登录
                exitLogin();
                break;
            case R.id.paylist:
                Intent intent2 = new Intent(activity, PayBillListActivity.class);
                startActivity(intent2);
                break;
        }
    }
    /**
     * Logs out by clearing UserManager and the stored phone, password and login type, then posting
     * ExitLoginEB on the default EventBus so subscribers can react, and finally starting
     * LoginActivity. Password values are logged only as *** or empty.
     */
    private void exitLogin() {
        UserManager instance = UserManager.getInstance();
        instance.clear();
        LogUtils.d("退出登录", "UserManager-->_phone=" + instance.getPhone());
        LogUtils.d("退出登录", "UserManager-->password=" + (TextUtils.isEmpty(instance.getPassword()) ? "" : "***"));
        SPUtils.remove(activity, "phone");
        SPUtils.remove(activity, "password");
        SPUtils.remove(activity, "LOGIN_TYPE");
        SPUtils.remove(activity, "phone");
        LogUtils.d("退出登录-本地存储SPUtils-", "-->PHONE=" + SPUtils.getString(Global.getInstance(), "phone", ""));
        LogUtils.d("退出登录-本地存储SPUtils-", "-->PASSWORD=" + (TextUtils.isEmpty(SPUtils.getString(Global.getInstance(), "password", "")) ? "" : "***"));
        LogUtils.d("退出登录-本地存储SPUtils-", "-->LOGIN_TYPE=" + SPUtils.getString(Global.getInstance(), "LOGIN_TYPE", ""));
        EventBus.getDefault().post(new ExitLoginEB());
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task with LoginActivity, so this activity
        // and anything under it are finished and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown","" + progressWebView.canGoBack());
        // The back key first steps back through the web view's history. Only when there is none
        // does the default handling run, which leads to onBackPressed and the two-press exit.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return  true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }
    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    /**
     * Example: a press at 0 s shows the toast and arms the flag. A second press at 1.5 s finishes
     * and calls System.exit(0), ending the whole process, while a press at 2.5 s finds the flag
     * cleared and only shows the toast again.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // Cancelling after the single run lets the Timer's background thread end; each
                    // arming press creates a new Timer.
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
    @Override
    public void getNoticeMsgView(NoticeMsgBean beanView, String status) {
        // String.valueOf turns a null status into the text null, which matches no case instead of
        // throwing from the switch; any other status is ignored.
        switch (String.valueOf(status)) {
            case "NET_ERROR"://数据加载失败
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;
            case "NET_SUCCESS"://数据获取成功
                // A positive is_fee shows the banner, and zero or less hides it; the getter chain
                // expects data and fee_detail to be present on success.
                if (beanView.getData().getFee_detail().getIs_fee() > 0) {
                    layoutHomeNotice.setVisibility(View.VISIBLE);
                } else {
                    layoutHomeNotice.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // A new manager and a no-op listener are created on each pause. AUDIOFOCUS_GAIN_TRANSIENT
        // on the music stream tells other focus-aware players they have lost focus until onResume
        // abandons it.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null on the first resume, before any pause, so no focus that was never requested gets
        // abandoned.
        if(audioManager != null)
        {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        // Asks for the fee notice again on every resume, so the banner is refreshed after
        // returning from the bill list or any other screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        presenter.getNoticeMsgRequest(map);
    }
}
