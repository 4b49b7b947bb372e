package com.fenlelia.ikindergarten.view.growthtime.impl;

import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoBean;

/**
 * One evaluation topic page. result is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on
 * NET_ERROR.
 */
public interface IEvaluationTopicInfoView {
    void reqEvaluationTopicInfoResult(EvaluationTopicInfoBean bean, String result);
}
