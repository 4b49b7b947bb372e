/*
 * Shows the school's micro site in a ProgressWebView and lets the user share it through the Umeng
 * share helper. initData picks a host from the stored school type, appends the old school id and
 * loads the result. The error-icon retry and the share dialog both reuse that same schoolWebUrl.
 * The share text opens a dialog whose buttons hand a label to shareType, which picks the
 * SHARE_MEDIA target. onPause takes transient audio focus and onResume or onDestroy give it back,
 * and the back key walks the web history before leaving the page.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ShareUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SchoolWebActivity extends CommonActivity {

    /**
     * Non-null only between onPause and the next onResume or onDestroy, while this screen holds
     * audio focus.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    private Intent intent;
    /**
     * host and schoolWebUrl stay empty unless initData matches a known school type; the retry and
     * share paths read schoolWebUrl as it is.
     */
    String host = "";
    String schoolWebUrl = "";

    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;

    String schoolName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_web;
    }

    @Override
    protected void initView() {
        getIntentMessage();

        // The title comes from the stored user's school, not from the title extra read just above.
        setTitleText(UserManager.getInstance().getSchoolName());
        setTitleBack();
        tv_custom.setText("分享");



        // Runtime permission prompts exist only from API 23; onRequestPermissionsResult only
        // forwards to super, so nothing here reacts to a denial.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(SchoolWebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW
                    , Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    /**
     * Stores the launching intent and its title extra in schoolName.
     */
    private void getIntentMessage() {
        intent = getIntent();
        schoolName = intent.getStringExtra("title");

    }

    @Override
    protected void initData() {
        // Each matched type sets a host ending in ? and appends the old id as a query parameter;
        // for example, type 4 with old id 58 gives the type-4 host followed by school_id=58.
        int school_oldId = UserManager.getInstance().getSchool_OldId();
        int school_Type = UserManager.getInstance().getSchool_type();
        if (school_Type == 1) {
            host = "https://wx.school-site.example/gongxue/index/wei_index/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->附校附属幼儿园-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==2) {
            host = "https://i.kids-web.example/gongxue/index/wei_index/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->青鸟幼儿园-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==4) {
            host = "https://i.kids-web.example/babykids/index/wei/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->青鸟婴幼中心-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==5) {
            host = "https://i.kids-web.example/jingcollege/index/wei_index/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->京学附属幼儿园-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==6) {
            host = "https://i.kids-web.example/fenlelia/index/wei_index/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->爱尔福婴幼中心-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==7) {
            host = "https://i.kids-web.example/chongdong/index/wei_index/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->虫洞儿童中心-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==8) {
            host = "https://i.kids-web.example/jingxuetang/index/wei_index/?";
            schoolWebUrl = host + "school_id=" + school_oldId;
            LogUtils.d("微官网->京学堂-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }else if (school_Type==10) {
            // Type 10 uses the parameter name id rather than school_id.
            host = "https://i.college-web.example/gongxue/index/wei_index/?";
            schoolWebUrl = host + "id=" + school_oldId;
            LogUtils.d("微官网->北大公学幼儿园-schoolType="+school_Type,"-schoolWebUrl=>"+schoolWebUrl);

        }
        // Types with no branch, such as 3 or 9, reach here with schoolWebUrl still empty, and that
        // empty string is what gets loaded.
        LogUtils.d("微官网->schoolWebUrl=",schoolWebUrl);

        progressWebView.loadUrl(schoolWebUrl);
        // Registers an AndroidtoJs under the JavaScript name share, so page scripts can call
        // share.back() to close this screen.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

    }


    @OnClick({R.id.error_iv, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry: hide the error layout, show the web view again and reload the URL chosen in
            // initData.
            case R.id.error_iv:

                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(schoolWebUrl);

                break;
            case R.id.tv_custom:
               // Passes an empty image URL; the friend share later uses the first description and
               // the circle share the second.
               shareDialog(UserManager.getInstance().getSchoolName()+"官网",schoolWebUrl,""
                ,"通过官网更深入地来了解我们吧~",UserManager.getInstance().getSchoolName()+"又有了新的新闻动态啦，快来查看吧~");

                break;
        }
    }


    /**
     * 分享
     */
    private void shareDialog(String shareTitle,String shareUrl,String shareImg,String shareDesc1,String shareDesc2){
        // Inflated with no parent, so the layout params set below decide its width.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // 获取屏幕的宽
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int wid = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer division runs first: a 1080-pixel screen gives 1080/3*2 = 720, and a 1000-pixel
        // one gives 333*2 = 666.
        params.width = wid/3*2;
        view.setLayoutParams(params);
        // 设置自定义Dialog样式
        final Dialog dialog = new Dialog(activity,R.style.custom_dialog);
        dialog.setContentView(view);
        // Neither the back key nor an outside touch closes the dialog, so only its three buttons
        // do.
        dialog.setCancelable(false);
        dialog.show();

        TextView textView = (TextView) view.findViewById(R.id.texttitles);
        textView.setText("分享到：");
        // 获取控件
        TextView wx = (TextView) view.findViewById(R.id.wx);
        TextView wx_circle = (TextView) view.findViewById(R.id.wx_circle);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share button closes the dialog before starting the share, so the dialog is
                // gone whichever target is picked.
                dialog.cancel();
                shareType("微信好友",shareTitle,shareUrl,shareImg,shareDesc1,shareDesc2);

            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                shareType("微信朋友圈",shareTitle,shareUrl,shareImg,shareDesc1,shareDesc2);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    private void shareType(String shareType,String shareTitle,String shareUrl,String shareImg,String shareDesc1,String shareDesc2) {
        LogUtils.e("分享内容：shareTitle--"+shareTitle,"---shareUrl-->"+shareUrl+"--shareImg--->"+shareImg);

        // Only the exact friend label picks SHARE_MEDIA.WEIXIN with shareDesc1; any other label,
        // including the circle one, goes to WEIXIN_CIRCLE with shareDesc2.
        if (shareType.equals("微信好友")) {
            //微信好友分享
            ShareUtils.shareWeb(activity, shareUrl,shareTitle , shareDesc1, shareImg,R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN);

        }else {
            //微信朋友圈分享
            ShareUtils.shareWeb(activity, shareUrl,shareTitle , shareDesc2,shareImg, R.mipmap.um_wx_share,SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }



    //用于点击手机的返回键干涉webview的backup操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown",progressWebView.canGoBack()+"");
        // If the web view has history, the key goes back one page and is consumed; otherwise the
        // activity handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (progressWebView.canGoBack()){
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 从已停止状态回到前台状态，播放音乐
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the foreground gives back the focus taken in onPause, so audio elsewhere
        // can resume.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
    }

    /**
     * 退出页面，暂停音乐，转移音频焦点
     */
    @Override
    protected void onPause() {
        // Requests transient focus on the music stream so other playing audio pauses while this
        // screen is away; the empty listener ignores later focus changes.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };

        //停止播放音乐
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases focus still held if the screen is destroyed without passing through onResume.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        if (progressWebView != null) {
            // Loads a blank page first so the current page stops running before the web view is
            // destroyed.
            progressWebView.loadUrl("about:blank");
            progressWebView.destroy();
        }
    }


    public class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void back() {
            // Closes this activity when the page asks to go back.
            finish();
        }

    }


}
