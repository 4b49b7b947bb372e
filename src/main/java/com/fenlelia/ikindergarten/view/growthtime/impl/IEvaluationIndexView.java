package com.fenlelia.ikindergarten.view.growthtime.impl;

import com.fenlelia.ikindergarten.bean.growthtime.EvaluationIndexBean;

/**
 * Evaluation report overview. netTag is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on
 * NET_ERROR.
 */
public interface IEvaluationIndexView {
    void reqEvaluationIndexResult(EvaluationIndexBean bean, String netTag);
}
