/*
 * Base fragment that creates and attaches a Presenter in onCreate, inflates and binds its layout
 * in onCreateView, then runs initView and initData. It records its shown-or-hidden state on save
 * and replays it on recreation with a show or hide transaction. It also forwards user-visibility
 * hints to onVisible or onInvisible, and onVisible triggers the subclass's lazyLoad. The presenter
 * is detached and dropped in onDestroy.
 */
package com.fenlelia.ikindergarten.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenlelia.ikindergarten.weight.LoadingDialog;

/**
 * 基类-Fragment
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public static final String FRAGMENT_OUT_STATE = "outState";
    public T presenter;
    private LoadingDialog mLoadingDialog;

    /**
     * 获取当前布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 控件初始化，请查看{@link #initData}
     */
    protected abstract void initView();

    /**
     * 获取presenter
     */
    public abstract T initPresenter();

    /**
     * 数据的初始化处理
     */
    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attachView((V) this);
        // Only on recreation: the boolean saved under FRAGMENT_OUT_STATE chooses show or hide, and
        // a missing key reads as false, so the fragment is hidden.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(FRAGMENT_OUT_STATE)) {
                getFragmentManager().beginTransaction().show(this).commit();
            } else {
                getFragmentManager().beginTransaction().hide(this).commit();
            }
        }
    }

    /**
     * Set only by setUserVisibleHint; onSaveInstanceState reads Fragment's isVisible() method, not
     * this field.
     */
    protected boolean isVisible;

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on each true hint, so switching back and forth repeats the load.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {

    }

    /**
     * 保存当前的显示状态
     * 解决Fragment切换重叠问题
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 记录当前是否可见，重建时据此显示或隐藏，避免Fragment重叠
        outState.putBoolean(FRAGMENT_OUT_STATE, isVisible());
    }

    /**
     * 初始化方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        this.init();
        return view;
    }

    /**
     * Declared final, so subclasses cannot change the order: initView always runs before initData,
     * after ButterKnife has bound the view fields.
     */
    public final void init() {
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //此处进行presenter逻辑删除，前提是采用弱引用
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    protected void startDialog() {
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(getActivity());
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
}
