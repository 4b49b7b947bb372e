/*
 * Callback through which an implementer receives the result of publishing a health report.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.newclasscircle.PublishHealthReportResult;

public interface IHealthReportView {
    void reqPublishHealthReportResult(PublishHealthReportResult result);
}
