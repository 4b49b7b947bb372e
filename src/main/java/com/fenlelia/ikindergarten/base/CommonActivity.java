/*
 * Runs the same start-up and teardown as the presenter-based base activity, but without a
 * presenter or AppManager registration. It optionally styles the status bar with ImmersionBar,
 * inflates and binds the layout, then calls initView and initData. Subclasses get title-bar
 * helpers and a lazily created loading dialog that onDestroy dismisses.
 */
package com.fenlelia.ikindergarten.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 基类-Activity
 * 不带Presenter的AppCompatActivity
 */
public abstract class CommonActivity extends AppCompatActivity {

 //当前Activity
    public Activity activity;
    private LoadingDialog mLoadingDialog;

    private ImmersionBar mImmersionBar;

    /**
     * 在Activity创建前初始化Activity的一些特性和状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (isImmersionBarEnabled()) {
            // The status bar is set up before setContentView; overriding isImmersionBarEnabled to
            // return false skips it and leaves mImmersionBar null.
            initImmersionBar();
        }
        // The layout, binding, initView and initData run on every creation, including
        // recreation with a non-null savedInstanceState.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Sets home_bar_color with dark status-bar font; the settings build up on the ImmersionBar
        // object and are applied by init(), which is called last.
        mImmersionBar.statusBarColor(R.color.home_bar_color);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();

    }

    /**
     * 获取当前节目布局资源ID
     */
    protected abstract int getLayoutId();


    /**
     * 控件初始化，请查看{@link #initData}
     */
    protected abstract void initView();

    /**
     * 数据数据加载
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // Unlike the presenter-based base, the dialog is dismissed before super.onDestroy runs.
        stopDialog();
        super.onDestroy();

        if (mImmersionBar != null) mImmersionBar.destroy();

    }

    /**
     * 设置标题名称
     */
    public void setTitleText(String str) {
        TextView tvTitle = (TextView) findViewById(R.id.title_text);
        if (null != tvTitle) {
            tvTitle.setText(str);
        }
    }

    /**
     * 标题栏返回键，使用setTitleBack();
     * 在activity中使用点击事件
     */
    public void setTitleBack(){
        // Does nothing when the layout lacks title_click_back; otherwise it makes the view visible
        // and sets a listener that finishes this activity on tap, replacing any earlier listener.
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.title_click_back);
        if (null != rlBack){
            if (!(rlBack.getVisibility() == View.VISIBLE)){
                rlBack.setVisibility(View.VISIBLE);
            }
            rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
    /**
     * Start dialog.
     */
    protected void startDialog() {
        // Reuses one dialog across calls; stopDialog nulls it so the next call builds a new one.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();

    }

    /**
     * Stop dialog.
     */
    protected void stopDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

    }

    /**
     * 获取当前Context对象，上下文 {@link Context}
     */
    public Context getContext() {
        // Returns the activity itself, so callers get a Context tied to this activity's lifetime
        // rather than the application's.
        return this;
    }

}
