package com.fenlelia.ikindergarten.view.growthposter.impl;

import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterBean;

public interface IGrowthPosterView {
    /**
     * Hands a GrowthPosterBean to the view together with its NET_SUCCESS, NET_FAIL or NET_ERROR
     * status.
     */
    void reqPlayBillParentResult(GrowthPosterBean growthPosterBean, String netStatus);
}
