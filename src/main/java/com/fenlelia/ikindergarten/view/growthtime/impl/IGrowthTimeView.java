package com.fenlelia.ikindergarten.view.growthtime.impl;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;

/**
 * Growth timeline tab. result is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on NET_ERROR.
 */
public interface IGrowthTimeView {
    void reqTimeGroupListResult(TimeGroupListBean bean, String result);

    /**
     * position is the list row the delete was asked for, -1 on NET_ERROR.
     */
    void reqTimeGroupDeleteResult(BaseBean bean, int position, String result);
}
