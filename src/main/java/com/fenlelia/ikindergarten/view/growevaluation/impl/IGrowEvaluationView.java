package com.fenlelia.ikindergarten.view.growevaluation.impl;

import com.fenlelia.ikindergarten.bean.growevaluation.GrowEvaluationBean;

/**
 * Growth evaluation detail. netMessage is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on
 * NET_ERROR.
 */
public interface IGrowEvaluationView {
    void showLoading();

    void closeLoading();

    void getGrowEvaluationView(GrowEvaluationBean bean, String netMessage);
}
