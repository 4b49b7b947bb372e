/*
 * Shows a web page, titled as the system message screen, whose URL is passed in by the caller. The
 * static starter puts the URL in the intent, and initData reads it back and loads it. Both the
 * title-bar back button and the hardware back key step back through the page's history before
 * leaving the screen.
 */
package com.fenlelia.ikindergarten.view.newmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SystemMessageH5Activity extends CommonActivity {
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;

    @BindView(R.id.title_click_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_text)
    TextView title_text;

    private String base_url;

    public static void startTeachingMaterialsActivity(Context context, String base_url) {
        Intent intent = new Intent(context, SystemMessageH5Activity.class);
        // The extra key "base_url" must match the one read back in initData.
        intent.putExtra("base_url", base_url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void initView() {
        title_text.setText("系统消息");
    }

    @Override
    protected void initData() {
        // There is no default value, so without the extra this is null.
        base_url = getIntent().getStringExtra("base_url");
        LogUtils.e("url=========", base_url);
        progressWebView.loadUrl(base_url);
    }

    @OnClick({R.id.title_click_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_click_back:
                goBack();
                break;
            default:
                break;
        }
    }

    private void goBack() {
        // Goes back one page in the web view's history when it can; otherwise, or if the view is
        // not bound, the activity finishes.
        if (null != progressWebView) {
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("onKeyDown", "" + progressWebView.canGoBack());
        // Returning true consumes the key, so the activity stays open while history remains.
        // Otherwise the key falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {  //表示按返回键
            progressWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
