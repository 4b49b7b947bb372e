package com.fenlelia.ikindergarten.view.growthposter.impl;

import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterBean;

public interface IGrowthPosterView {
    /**
     * Hands a GrowthPosterBean to the view together with the parentClassSend string.
     */
    void reqPlayBillParentResult(GrowthPosterBean growthPosterBean, String parentClassSend);
}
