package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of publishing a notice (notice/release). No screen reads it yet.
 */
public class PublishNotificationResultBean {
}
