/*
 * Receives a LifeRecordInfoBean result together with a status code string.
 */
package com.fenlelia.ikindergarten.view.liferecord.impl;

import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordInfoBean;

public interface ILifeRecordInfoView {
    void reqLifeRecordInfoResult(LifeRecordInfoBean resultBean, String code);
}
