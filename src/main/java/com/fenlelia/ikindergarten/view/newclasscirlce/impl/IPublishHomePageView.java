/*
 * Callback through which an implementer receives a class-circle count result.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleCountBean;

public interface IPublishHomePageView {
    void reqClassCircleCountResult( ClassCircleCountBean result);

}
