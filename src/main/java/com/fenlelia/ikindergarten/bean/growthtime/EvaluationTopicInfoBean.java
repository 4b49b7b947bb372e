/*
 * Response wrapper that adds an EvaluationTopicInfoDataBean payload to the fields inherited from
 * BaseBean.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class EvaluationTopicInfoBean extends BaseBean {

    private EvaluationTopicInfoDataBean data;

    public EvaluationTopicInfoDataBean getData() {
        return data;
    }

    public void setData(EvaluationTopicInfoDataBean data) {
        this.data = data;
    }
}
