package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of publishing a health report (class/circle/release_tijian). No screen reads it yet.
 */
public class PublishHealthReportResult {
}
