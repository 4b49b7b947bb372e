package com.fenlelia.ikindergarten.bean.mine;

/**
 * 切换学生成功
 */
public class SwitchCurrentChildEB {
}
