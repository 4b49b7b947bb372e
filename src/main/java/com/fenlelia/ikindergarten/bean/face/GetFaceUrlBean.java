/*
 * Response wrapper that adds a GetFaceUrlDataBean payload to the fields inherited from BaseBean.
 */
package com.fenlelia.ikindergarten.bean.face;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class GetFaceUrlBean extends BaseBean {

    private GetFaceUrlDataBean data;

    public GetFaceUrlDataBean getData() {
        return data;
    }

    public void setData(GetFaceUrlDataBean data) {
        this.data = data;
    }
}
