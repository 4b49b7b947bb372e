package com.fenlelia.ikindergarten.bean.home;

/**
 * 未读消息数量更新
 */
public class MsgCountEB {
}
