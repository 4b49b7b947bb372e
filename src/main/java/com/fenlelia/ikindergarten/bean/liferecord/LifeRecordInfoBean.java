/*
 * Adds a single data field of type LifeRecordInfoDataBean to whatever BaseBean declares; getData
 * returns null until setData is called.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

import com.fenlelia.ikindergarten.bean.BaseBean;

public class LifeRecordInfoBean extends BaseBean {

    private LifeRecordInfoDataBean data;

    public LifeRecordInfoDataBean getData() {
        return data;
    }

    public void setData(LifeRecordInfoDataBean data) {
        this.data = data;
    }

}
