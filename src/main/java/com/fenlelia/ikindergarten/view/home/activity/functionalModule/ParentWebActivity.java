/*
 * Shows a fixed parent website in a ProgressWebView and handles audio focus around pause and
 * resume. initView hides the title view and, on API 23 and above, asks for a batch of runtime
 * permissions. initData then loads the page and exposes an object named "share" whose back() lets
 * page script close the screen. The back key walks WebView history before leaving, and audio focus
 * taken in onPause is released in onResume or onDestroy, which also blanks and destroys the
 * WebView.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/*
 * 家长网站
 * */
public class ParentWebActivity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;

    String host = "";
    String url = "";
    /**
     * The only address this screen loads; initData and the error-image retry both read it, so
     * changing it here changes both paths.
     */
    String parentWebUrl = "http://parents-site.example/jiazhang/list/index?catid=10";//家长网站地址

    /**
     * Non-null only between onPause and the next onResume or onDestroy, so it doubles as the flag
     * for whether focus is currently held.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    View titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_web;
    }

    @Override
    protected void onResume(){
        super.onResume();

        // 恢复时释放暂停时申请的音频焦点
        if (audioManager != null){
            // Focus is abandoned with the same listener instance that requested it, which is why
            // listener is kept in a field.
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
    }

    @Override
    protected void onPause(){
        // 暂停时申请短暂音频焦点，让网页中的音频停止播放
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener(){

            @Override
            public void onAudioFocusChange(int focusChange) {

            }

        };

        audioManager.requestAudioFocus(listener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }



    @Override
    protected void initView() {
        titleView.setVisibility(View.GONE);
        setTitleText("");
        setTitleBack();

        // Runtime permission requests exist only from API 23. Request code 123 comes back to
        // onRequestPermissionsResult, which only hands it to super, so the outcome is not acted on
        // here.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }


    }

    @Override
    protected void initData() {
        LogUtils.d("家长网站->=", parentWebUrl);
        // The page is loaded first and the bridge registered afterwards; page script reaches
        // back() as share.back().
        progressWebView.loadUrl(parentWebUrl);
        progressWebView.addJavascriptInterface(new ParentWebActivity.AndroidtoJs(), "share");

    }

    public class AndroidtoJs{

        @JavascriptInterface
        public void back(){
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.error_iv:

                // Retry path: swaps the error layout back for the WebView and loads the fixed
                // address again from the start.
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(parentWebUrl);


                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown",progressWebView.canGoBack() + "");
        // Consumes the back key while history exists, so each press returns one page. With no
        // history left, the default key handling takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            //goBack()表示返回WebView的上一页面
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (audioManager != null){
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        super.onDestroy();
        if (progressWebView != null) {
            // Loading a blank page before destroy stops the current page's content, and the
            // WebView is torn down only after super.onDestroy.
            progressWebView.loadUrl("about:blank");
            progressWebView.destroy();
        }
    }

}
