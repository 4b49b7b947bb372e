package com.fenlelia.ikindergarten.bean;

import com.fenlelia.ikindergarten.bean.home.NoticeListBean;

/**
 * 新版公告列表 (notice/list): the shape of NoticeListBean. type 200 is success; created_at is in
 * unix seconds.
 */
public class NewNoticeListBean extends NoticeListBean {
}
