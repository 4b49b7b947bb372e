/*
 * Holds one shared int constant for the home screen's single global popup.
 */
package com.fenlelia.ikindergarten.model.home;

public class HomeConfig {

    //全局唯一弹窗
    public static final int HOME_POSTERINFO=0xf1;



}
