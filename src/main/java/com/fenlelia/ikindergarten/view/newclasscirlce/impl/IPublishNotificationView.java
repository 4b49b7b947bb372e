/*
 * Callback contract for a notification-publishing screen, delivering both the publish result and a
 * class list result.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishNotificationResultBean;

public interface IPublishNotificationView {
    void reqPublishNotificationResult(PublishNotificationResultBean data);

    void reqClassListResult( ClassListBean result);
}
