package com.fenlelia.ikindergarten.bean.login;

/**
 * 游客登录成功
 */
public class VisitorsLoginEB {
}
