/*
 * Shows one campus news page in a web view and lets the user share it to WeChat friends or
 * Moments. The url, title and share texts arrive as intent extras and are read into fields.
 * initView, initData, the retry click and the share dialog all use those fields. The back key
 * walks the web history before leaving, and audio focus is taken while paused and handed back on
 * resume or destroy.
 */
package com.fenlelia.ikindergarten.view.news.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ShareUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import butterknife.BindView;
import butterknife.OnClick;

public class SchoolNewsDetailsActivity extends CommonActivity {
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.load_error_layout)
    RelativeLayout layoutLoadError;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.title)
    View title;
    private Intent intent;
    String newsURL = "";
    String newsTitle = "";
    String shareTitle = "";
    String shareDesc = "";
    String share_thumb = "";

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected int getLayoutId() {
        // Reads the extras as a side effect; initView and initData depend on these fields being
        // filled first.
        getIntentMessage();
        return R.layout.activity_share_web;
    }

    private void getIntentMessage() {
        intent = getIntent();
        /// 校园新闻链接
        newsURL = intent.getStringExtra("newsURL");
        newsTitle = intent.getStringExtra("newsTitle");
        shareTitle = intent.getStringExtra("shareTitle");
        shareDesc = intent.getStringExtra("shareDesc");
        share_thumb = intent.getStringExtra("share_thumb");
    }


    @Override
    protected void initView() {

        // The custom title-bar text becomes the share button that onViewClicked handles.
        tv_custom.setText("分享");

        setTitleText(newsTitle);
        setTitleBack();
    }


    @Override
    protected void initData() {
        progressWebView.loadUrl(newsURL);
        LogUtils.d("newsURL-->", newsURL);
    }

    @OnClick({R.id.error_iv, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry after a load error: hides the error layout, shows the web view again and
            // reloads the same url.
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(newsURL);
                LogUtils.d("newsURL-->", newsURL);
                break;
            case R.id.tv_custom:
                // Appends a query parameter, so newsURL is expected to carry a query string
                // already; for example, a url ending in ?id=5 becomes ?id=5&type=1. shareDesc is
                // passed as both the friend text and the Moments text.
                shareDialog(shareTitle, newsURL + "&type=1", share_thumb, shareDesc, shareDesc);
                break;
        }

    }

    private void shareDialog(final String shareTitle, final String shareUrl, final String shareImg, final String shareFriendDesc, final String shareCircleDesc) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Dialog width is two thirds of the screen width, with the integer division done first:
        // 1080 px gives 1080 / 3 * 2 = 720.
        int width = wm.getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams leParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leParams.width = width;            //这些内容是设置dialog的高宽
        view.setLayoutParams(leParams);
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(view);
        // Not cancelable, so the back key and outside taps do not close it; only the three buttons
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();

        TextView texttitle = (TextView) view.findViewById(R.id.texttitles);
        texttitle.setText("分享到：");
        TextView tv_wx = (TextView) view.findViewById(R.id.wx);
        TextView tv_wxf = (TextView) view.findViewById(R.id.wx_circle);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);

        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the dialog before starting the share so it does not stay on top of the
                // share flow.
                dialog.cancel();
                shareType("微信好友", shareTitle, shareUrl, shareImg, shareFriendDesc, shareCircleDesc);
            }

        });
        tv_wxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                shareType("微信朋友圈", shareTitle, shareUrl, shareImg, shareFriendDesc, shareCircleDesc);
            }

        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //取消操作
                dialog.cancel();
            }

        });
    }

    private void shareType(String msg_string, String shareTitle, String shareUrl, String shareImg, String shareFriendDesc, String shareCircleDesc) {
        LogUtils.e("分享内容：shareTitle--" + shareTitle, "---shareUrl-->" + shareUrl + "--shareImg--->" + shareImg);
        // Any label other than the friend label shares to Moments with the Moments description.
        if (msg_string.equals("微信好友")) {
            ShareUtils.shareWeb(activity, shareUrl, shareTitle, shareFriendDesc, shareImg, R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN);
        } else {
            ShareUtils.shareWeb(activity, shareUrl, shareTitle, shareCircleDesc, shareImg, R.mipmap.um_wx_share, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // Back walks the web page history first; only when there is none does the activity handle
        // the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (progressWebView.canGoBack()) {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 释放暂停时申请的音频焦点
        if (audioManager != null) {
            // Gives back the focus requested in onPause and clears the field, so onDestroy does
            // not abandon it a second time.
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }

    }

    @Override
    protected void onPause() {
        // 获取系统服务
        audioManager = (AudioManager) activity.getSystemService(AUDIO_SERVICE);
        // 申请焦点
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };

        // Requesting transient focus tells the current focus holder to pause while this screen is
        // in the background; the listener ignores focus changes.
        audioManager.requestAudioFocus(listener,
                AudioManager.STREAM_MUSIC,// 申请播放的音乐的焦点
                // 时长：暂时的，临时的
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放暂停时申请且尚未释放的音频焦点
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        if (progressWebView != null) {
            // Loads a blank page before destroy to stop the news page's scripts and media.
            progressWebView.loadUrl("about:blank");
            progressWebView.destroy();
        }

    }
}
