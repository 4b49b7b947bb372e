/*
 * Response wrapper that adds a WaterListDataBean payload to the fields inherited from BaseBean.
 */
package com.fenlelia.ikindergarten.bean.babydrink;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class WaterListBean extends BaseBean {

    private WaterListDataBean data;

    public WaterListDataBean getData() {
        return data;
    }

    public void setData(WaterListDataBean data) {
        this.data = data;
    }
}
