/*
 * Loading and error display hooks that view contracts extend, as CircleContract.View does.
 */
package com.fenlelia.ikindergarten.view.classcircle.mvp.contract;

public interface BaseView {

    void showLoading(String title);

    void hideLoading();

    void showError(String msg);
}
