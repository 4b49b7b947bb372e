package com.fenlelia.ikindergarten.view.classcircle.bean;

/**
 * A photo of an old class circle post. Only named as a field type; no screen fills it.
 */
public class PhotoInfo {
}
