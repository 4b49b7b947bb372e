package com.fenlelia.ikindergarten.bean;

/**
 * 公告四类统计 (notice/statistics): the reply carries only the common code and message.
 */
public class NoticeStatisticsBean extends BaseBean {
}
