/*
 * Lets a screen receive a loaded class circle list along with a map and a string.
 */
package com.fenlelia.ikindergarten.view.classcircle.impl;

import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleListBean;

import java.util.HashMap;

public interface IClassCircleView {

    void getClassCircleView(ClassCircleListBean classCircleList, HashMap map, String str);
}
