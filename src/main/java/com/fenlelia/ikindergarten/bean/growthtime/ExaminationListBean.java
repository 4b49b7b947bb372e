/*
 * Response wrapper whose data is a list of ExaminationItemBean rather than a single object. In the
 * sample, scores arrive as strings.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

import java.util.List;

public class ExaminationListBean extends BaseBean {

    /**
     * data : [{"score":"20"},{"score":"50"},{"score":"58"}]
     */

    private List<ExaminationItemBean> data;

    public List<ExaminationItemBean> getData() {
        return data;
    }

    public void setData(List<ExaminationItemBean> data) {
        this.data = data;
    }
}
