/*
 * Shows a school web page whose URL is stored on the user profile, and lets the user share it
 * through the Umeng share helper. initData reads that URL, installs a page-finished listener that
 * copies the page title into the title bar, and then loads the page. The retry icon and the share
 * dialog reuse the same schoolWebUrl. Sharing, back-key history, audio focus and teardown take the
 * same paths as in SchoolWebActivity: share buttons hand a label to shareType, and onPause takes
 * transient focus that onResume or onDestroy release.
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

public class SchoolWebH5Activity extends CommonActivity {

    /**
     * Non-null only while this screen holds the audio focus taken in onPause.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    private Intent intent;
    String host = "";
    /**
     * Set once in initData and reused by the retry and share paths.
     */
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
        return R.layout.activity_new_school_web;
    }

    @Override
    protected void initView() {
        // The title starts blank and is filled by refreshTitle once a page finishes loading.
        setTitleText("");
        setTitleBack();
        tv_custom.setText("分享");

        // Runtime permission prompts exist only from API 23; the result is only forwarded to
        // super, so a denial changes nothing here.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(SchoolWebH5Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW
                    , Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    @Override
    protected void initData() {
        // The stored value is loaded as it is, with no check for an empty URL.
        schoolWebUrl = UserManager.getInstance().getSchoolWebUrl();
        LogUtils.d("微官网->schoolWebUrl=","==="+schoolWebUrl);

        // 页面加载完成后用网页标题刷新标题栏
        progressWebView.setOnPageFinishedListener(new ProgressWebView.OnPageFinishedListener() {
            @Override
            public void refreshTitle(String title) {
                LogUtils.d("initData->refreshTitle=",title);
                setTitleText(title);
            }
        });

        // The listener is installed before loading, so the first page's finish also updates the
        // title.
        progressWebView.loadUrl(schoolWebUrl);
        // Page scripts reach AndroidtoJs as share, and share.back() closes this screen.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

    }


    @OnClick({R.id.error_iv, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:

                // Retry: hide the error layout, show the web view and reload the same stored URL.
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(schoolWebUrl);

                break;
            case R.id.tv_custom:
               // The image URL is empty; the friend share gets the first description and the
               // circle share the second.
               shareDialog(UserManager.getInstance().getSchoolName()+"官网",schoolWebUrl,""
                ,"通过官网更深入地来了解我们吧~",UserManager.getInstance().getSchoolName()+"又有了新的新闻动态啦，快来查看吧~");

                break;
        }
    }


    /**
     * 分享
     */
    private void shareDialog(String shareTitle,String shareUrl,String shareImg,String shareDesc1,String shareDesc2){
        // Inflated with no parent, so the layout params below decide its width.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // 获取屏幕的宽
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int wid = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer division first: a 720-pixel screen gives 720/3*2 = 480, and a 1000-pixel one
        // gives 333*2 = 666.
        params.width = wid/3*2;
        view.setLayoutParams(params);
        // 设置自定义Dialog样式
        final Dialog dialog = new Dialog(activity,R.style.custom_dialog);
        dialog.setContentView(view);
        // Only the dialog's own buttons close it, because it cannot be cancelled by the back key
        // or an outside touch.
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

        // Only the exact friend label picks SHARE_MEDIA.WEIXIN with shareDesc1; every other label
        // falls to WEIXIN_CIRCLE with shareDesc2.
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
        // With web history the key steps back one page and is consumed; otherwise normal activity
        // handling runs.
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
        // Gives back the focus taken in onPause when the screen returns to the foreground.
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
        // Takes transient music-stream focus so other playing audio pauses while this screen is
        // away; the empty listener ignores focus changes.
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
        // Releases focus still held if the activity is destroyed straight from the paused state.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        if (progressWebView != null) {
            // A blank page is loaded first so the current page stops before the web view is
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
            finish();
        }

    }


}
