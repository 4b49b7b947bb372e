/*
 * Response wrapper that adds a TimeGroupListData payload to the fields inherited from BaseBean.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class TimeGroupListBean extends BaseBean {

    private TimeGroupListData data;

    public TimeGroupListData getData() {
        return data;
    }

    public void setData(TimeGroupListData data) {
        this.data = data;
    }
}
