/*
 * Base fragment without a presenter: onCreateView inflates getLayoutId's layout, binds it with
 * ButterKnife, then calls initView before initData, and each true visibility hint calls lazyLoad.
 */
package com.fenlelia.ikindergarten.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基类-Fragment
 * 不带Presenter的Fragment
 */
public abstract class CommonFragment extends Fragment {

    /**
     * 获取当前布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 控件初始化，请查看{@link #initData}
     */
    protected abstract void initView();

    /**
     * 数据的初始化处理
     */
    protected abstract void initData();

    /**
     * Runs each time the fragment becomes visible to the user in a ViewPager.
     */
    protected abstract void lazyLoad();

    /**
     * In a ViewPager the first true hint can arrive before onCreateView, so lazyLoad must not rely
     * on bound views; a false hint does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes first so the injected view fields are set before initView reads them.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }
}
