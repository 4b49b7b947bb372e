/*
 * Shows the user privacy agreement as a fixed web page on a titled screen. Tapping the error image
 * hides the error layout, shows the web view again and reloads the same page.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class PrivacyAgreementH5Activity extends CommonActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.error_iv)
    ImageView ivError;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.layout_load_error)
    RelativeLayout layoutLoadError;
    /**
     * Sets the title text before calling the base class's setTitleBack.
     */
    @Override
    protected void initView() {
        title_text.setText("用户隐私协议");
        setTitleBack();
    }

    @Override
    protected void initData() {
        progressWebView.loadUrl("https://saas.kids-app.example/app/privacy");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }
    /**
     * Retry reverses the error state in order: it hides the error layout, shows the web view, then
     * loads the same URL as initData.
     */
    @OnClick({R.id.error_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl("https://saas.kids-app.example/app/privacy");
                break;

        }
    }
}
