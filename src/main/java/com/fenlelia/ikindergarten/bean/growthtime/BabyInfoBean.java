/*
 * Response wrapper that adds a StudentInfoDataBean payload to the fields inherited from BaseBean.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class BabyInfoBean extends BaseBean {

    private StudentInfoDataBean data;

    public StudentInfoDataBean getData() {
        return data;
    }

    public void setData(StudentInfoDataBean data) {
        this.data = data;
    }
}
