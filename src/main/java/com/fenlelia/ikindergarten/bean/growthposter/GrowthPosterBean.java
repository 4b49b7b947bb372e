/*
 * Response wrapper that adds a GrowthPosterDataBean payload to the fields inherited from BaseBean.
 */
package com.fenlelia.ikindergarten.bean.growthposter;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class GrowthPosterBean extends BaseBean {

    private GrowthPosterDataBean data;

    public GrowthPosterDataBean getData() {
        return data;
    }

    public void setData(GrowthPosterDataBean data) {
        this.data = data;
    }
}
