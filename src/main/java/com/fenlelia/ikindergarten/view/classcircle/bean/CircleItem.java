package com.fenlelia.ikindergarten.view.classcircle.bean;

/**
 * A post of the old class circle. Only named as a type by the old class circle contract; no screen fills it.
 */
public class CircleItem {
}
