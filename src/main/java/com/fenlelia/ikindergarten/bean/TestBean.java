/*
 * An empty class with no fields or methods.
 */
package com.fenlelia.ikindergarten.bean;

public class TestBean {
}
