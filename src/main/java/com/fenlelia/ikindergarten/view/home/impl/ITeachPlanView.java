package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.TeachPlanBean;

/**
 * The teaching plans of the child's class.
 */
public interface ITeachPlanView {

    void getTeachPlanView(TeachPlanBean data, String msg);

    void showLoading();

    void closeLoading();
}
