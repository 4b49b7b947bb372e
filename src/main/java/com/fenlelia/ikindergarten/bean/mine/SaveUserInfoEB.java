package com.fenlelia.ikindergarten.bean.mine;

/**
 * 修改用户信息成功
 */
public class SaveUserInfoEB {
}
