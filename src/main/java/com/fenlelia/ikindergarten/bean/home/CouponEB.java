package com.fenlelia.ikindergarten.bean.home;

/**
 * 领取优惠券事件
 */
public class CouponEB {
}
