/*
 * Shows a fixed picture-book web page in a ProgressWebView using the cloud-training layout, with
 * the title set in initView. initData loads the address and registers a "share" bridge whose
 * back() closes the activity. Both the on-screen title back button and the hardware back key step
 * back through WebView history first and leave only when none is left. The error image retries by
 * reloading the same address.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/*
 * 英文绘本H5
 * */
public class PictureBookH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    RelativeLayout titleClickBack;
    TextView titleText;


    /**
     * Read both by initData and by the error-image retry.
     */
    String pictureBookUrl = "http://i.school-a.example/gongxue/faxian/huiben/";//英文绘本地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_training;
    }

    @Override
    protected void initView() {
        titleText.setText("英文绘本");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_click_back:
                // Gives the title-bar button the same rule as onKeyDown: one tap returns one page
                // while history exists, otherwise the activity finishes.
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    finish();
                }
                break;

            case R.id.error_iv:

                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(pictureBookUrl);


                break;
        }

    }
    public class AndroidtoJs{

        @JavascriptInterface
        public void back(){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown",progressWebView.canGoBack() + "");
        if ((keyCode == KeyEvent.KEYCODE_BACK) && progressWebView.canGoBack()) {
            //goBack()表示返回WebView的上一页面
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        LogUtils.d("英文绘本->initData",pictureBookUrl);
        progressWebView.loadUrl(pictureBookUrl);
        // Page script calls share.back() to finish the activity directly, without stepping through
        // WebView history.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressWebView.canGoBack();
    }
}
