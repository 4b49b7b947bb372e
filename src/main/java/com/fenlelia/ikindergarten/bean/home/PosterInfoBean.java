package com.fenlelia.ikindergarten.bean.home;

/**
 * 全局唯一弹窗的海报信息 (HomeConfig.HOME_POSTERINFO); the old home page only holds a reference.
 */
public class PosterInfoBean {

}
