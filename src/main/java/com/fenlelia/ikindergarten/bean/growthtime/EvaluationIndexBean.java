/*
 * Response wrapper that adds an EvaluationIndexDataBean payload to the fields inherited from
 * BaseBean.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class EvaluationIndexBean extends BaseBean {

    private EvaluationIndexDataBean data;

    public EvaluationIndexDataBean getData() {
        return data;
    }

    public void setData(EvaluationIndexDataBean data) {
        this.data = data;
    }
}
