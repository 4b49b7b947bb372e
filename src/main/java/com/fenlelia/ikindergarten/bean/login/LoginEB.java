package com.fenlelia.ikindergarten.bean.login;

/**
 * 登录成功
 */
public class LoginEB {
}
