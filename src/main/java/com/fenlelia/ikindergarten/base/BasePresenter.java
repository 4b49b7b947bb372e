/*
 * Holds its view only through a WeakReference, so a presenter never keeps an activity or fragment
 * alive; isAdd checks that the view still exists and detachView clears it.
 */
package com.fenlelia.ikindergarten.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 基类-Presenter
 */
public class BasePresenter<IV> {

    //与view进行绑定
    private Reference<IV> view;

    /**
     * 绑定view,一般在初始化中调用
     */
    public void attachView(IV view) {

        //创建弱引用
        this.view = new WeakReference<IV>(view);
    }

    /**
     * 判断视图View是否存在
     */
    public boolean isAdd() {
        // False before attachView, after detachView, or once the referent has been
        // garbage-collected.
        if (view != null && view.get() != null) {
            return true;
        }
        return false;
    }

    /**
     * 解绑定视图View
     */
    public void detachView() {

        if (view != null) {
            //通过清除此视图来清除弱引用
            view.clear();
            view = null;
        }
    }
}
