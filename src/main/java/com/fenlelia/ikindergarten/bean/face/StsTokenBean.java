/*
 * Response wrapper that adds a StsTokenDataBean payload to the fields inherited from BaseBean.
 */
package com.fenlelia.ikindergarten.bean.face;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class StsTokenBean extends BaseBean {

    private StsTokenDataBean data;

    public StsTokenDataBean getData() {
        return data;
    }

    public void setData(StsTokenDataBean data) {
        this.data = data;
    }
}
