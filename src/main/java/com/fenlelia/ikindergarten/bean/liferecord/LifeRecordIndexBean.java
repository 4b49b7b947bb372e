/*
 * Adds a single data field of type LifeRecordIndexDataBean to whatever BaseBean declares; getData
 * returns null until setData is called.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class LifeRecordIndexBean extends BaseBean  {
    private LifeRecordIndexDataBean data;

    public LifeRecordIndexDataBean getData() {
        return data;
    }

    public void setData(LifeRecordIndexDataBean data) {
        this.data = data;
    }
}
