/*
 * Carries a phone and password as public fields set once by the constructor, which readers use
 * directly.
 */
package com.fenlelia.ikindergarten.bean.login;

/**
 * 动态密码和密码 注册成功，发送登录
 */
public class RegisterEB {
    public String phone;
    public String password;

    public RegisterEB(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
