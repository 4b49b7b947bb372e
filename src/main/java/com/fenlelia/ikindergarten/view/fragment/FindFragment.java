/*
 * Shows a paid-shop web page in a ProgressWebView, with its address built from the logged-in
 * user's school type, account id, old id and phone. lazyLoad reads these from UserManager, builds
 * the URL and loads it. initData runs it first, and onHiddenChanged runs it again whenever the
 * fragment is shown, so the page follows a change of user. Tapping the error image rebuilds the
 * URL the same way and reloads after hiding the error layout.
 */
package com.fenlelia.ikindergarten.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonFragment;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.tencent.smtt.sdk.WebView;

/**
 * 发现
 */

public class FindFragment extends CommonFragment {

    ProgressWebView progressWebView;
    ImageView ivError;
    RelativeLayout layoutLoadError;
    /**
     * Cached instance behind getInstance; it is created on the first call and reused afterwards.
     */
    private static FindFragment findFragment;
    private String findUrl = "";
    private String account_id = "";
    private String phone = "";
    private String host = "https://shop.example/edushop/app/paid/?";

    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FindFragment getInstance() {
        if (findFragment == null) {
            findFragment = FindFragment.newInstance();
        }
        return findFragment;
    }

    int school_type;
    int oldId;

    @Override
    protected void lazyLoad() {
        school_type = UserManager.getInstance().getSchool_type();
        account_id = UserManager.getInstance().getAccountId();
        oldId = UserManager.getInstance().getOld_id();
        phone = UserManager.getInstance().getPhone();
        // Example: school type 1, account "a1", old id 7 and phone "138" give
        // ...paid/?school_type=1&account_id=a1&member_id=7&phone=138. The member_id parameter
        // carries the old id.
        findUrl = host + "school_type=" + school_type + "&account_id=" + account_id + "&member_id=" + oldId + "&phone=" + phone;
        progressWebView.loadUrl(findUrl);
        LogUtils.d("lazyLoad findUrl", "oldId>" + oldId);
        LogUtils.d("findUrl", "lazyLoad>" + findUrl);
    }

    public WebView getProgressWebView() {
        return progressWebView;
    }

    /**
     * onHiddenChanged()
     * 可以用于解决在Fragment的hide()和show()场景时，生命周期执行不完整的问题
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * The view binding wires this to error_iv clicks. It rebuilds the URL from fresh user data
     * before showing the web view again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_iv:
                school_type = UserManager.getInstance().getSchool_type();
                account_id = UserManager.getInstance().getAccountId();
                oldId = UserManager.getInstance().getOld_id();
                phone = UserManager.getInstance().getPhone();
                LogUtils.d("重新加载 findUrl", "oldId>" + oldId);
                findUrl = host + "school_type=" + school_type + "&account_id=" + account_id + "&member_id=" + oldId + "&phone=" + phone;
                progressWebView.loadUrl(findUrl);
                LogUtils.d("重新加载 findUrl", "lazyLoad>" + findUrl);
                layoutLoadError.setVisibility(View.GONE);
                progressWebView.setVisibility(View.VISIBLE);
                progressWebView.loadUrl(findUrl);
                break;
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("-=---->", "设置监听");
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }
}
