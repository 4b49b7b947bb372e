package com.fenlelia.ikindergarten.bean.login;

/**
 * 发送EB，执行登录之前对身份的清除
 */
public class ExitLoginEB {
}
