package com.fenlelia.ikindergarten.view.growthtime.impl;

import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;

/**
 * Evaluation records list. result is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on
 * NET_ERROR.
 */
public interface IEvaluationRecordView {
    void reqEvaluationRecordListResult(TimeGroupListBean bean, String result);
}
