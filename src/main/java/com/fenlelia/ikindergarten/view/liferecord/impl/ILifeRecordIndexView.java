/*
 * Receives the life record index result bean together with a status code string.
 */
package com.fenlelia.ikindergarten.view.liferecord.impl;

import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordIndexBean;

public interface ILifeRecordIndexView {
    void reqLifeRecordIndexResult(LifeRecordIndexBean resultBean, String code);
}
