/*
 * initView reads the extras, sets the title and hooks up the error callback and the "share" script
 * object. initData then asks the presenter for the notice by member id and notice id. The reply
 * either shows the HTML body, possibly replacing the title, or shows the error layout with the
 * server message, and a tap on the error image repeats the same request. WebView load errors also
 * switch to the error layout through showError.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.NewNoticeDetailH5Bean;
import com.fenlelia.ikindergarten.presenter.home.NewNoticeDetailH5Presenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.impl.INewNoticeDetailH5View;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 通知详情: loads one class or school notice (notice/info) and shows its HTML body in the WebView.
 * Extras: int "noticeId" (the notice's data_id), "noticeTitle" and "noticeType" ("3" class notice,
 * "4" school notice). Without a title extra the notice's own title is shown.
 */
public class NewNoticeDetailH5Activity extends BaseActivity<INewNoticeDetailH5View, NewNoticeDetailH5Presenter> implements INewNoticeDetailH5View {

    ProgressWebView progressWebView;
    RelativeLayout layoutLoadError;
    ImageView ivError;

    private NewNoticeDetailH5Presenter presenter;
    private int noticeId;
    private String noticeTitle;
    private String noticeType;

    @Override
    public NewNoticeDetailH5Presenter initPresenter() {
        presenter = new NewNoticeDetailH5Presenter(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and 0 is then what the request sends.
        noticeId = intent.getIntExtra("noticeId", 0);
        noticeTitle = intent.getStringExtra("noticeTitle");
        noticeType = intent.getStringExtra("noticeType");
        LogUtils.d("【通知详情】-接intent", "noticeId=" + noticeId + "/noticeType=" + noticeType);
        if (!TextUtils.isEmpty(noticeTitle)) {
            setTitleText(noticeTitle);
        } else {
            // Any type other than "3", including a missing one, falls back to 校园通知.
            setTitleText("3".equals(noticeType) ? "班级通知" : "校园通知");
        }
        setTitleBack();
        progressWebView.setOnErrorLinstener(new ProgressWebView.ErrorListener() {
            @Override
            public void onError() {
                showError();
            }
        });
        // Registered before any content loads, so the page can call share.back() to close the
        // activity.
        progressWebView.addJavascriptInterface(new AndroidtoJs(), "share");
    }

    @Override
    protected void initData() {
        reqNoticeDetail();
    }

    private void reqNoticeDetail() {
        // Both ids are sent as strings; the presenter calls reqNoticeDetailResult with the answer.
        presenter.reqNoticeDetail("" + UserManager.getInstance().getMember_id(), "" + noticeId);
    }

    @Override
    public void reqNoticeDetailResult(NewNoticeDetailH5Bean bean) {
        // Only code 200 counts as success; every other code shows the error layout.
        if (bean.getCode() == 200) {
            if (TextUtils.isEmpty(noticeTitle) && !TextUtils.isEmpty(bean.getData().getTitle())) {
                setTitleText(bean.getData().getTitle());
            }
            // Undoes an earlier showError, since a retry may succeed after an error.
            layoutLoadError.setVisibility(View.GONE);
            progressWebView.setVisibility(View.VISIBLE);
            // Loaded as UTF-8 HTML, with a null base address and a null history address.
            progressWebView.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "utf-8", null);
        } else {
            ToastUtil.getInstance().showToast(bean.getMessage());
            showError();
        }
    }

    private void showError() {
        layoutLoadError.setVisibility(View.VISIBLE);
        progressWebView.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_iv) {
            // Asks for the notice again; the reply shows it or the error view.
            reqNoticeDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages opened inside the notice before it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
