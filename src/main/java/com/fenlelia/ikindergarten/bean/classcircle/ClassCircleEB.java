/*
 * Carries a position and a type as two public int fields, both set by the constructor.
 */
package com.fenlelia.ikindergarten.bean.classcircle;

public class ClassCircleEB {

    public int position;
    public int type;

    public ClassCircleEB(int position, int type) {
        this.position = position;
        this.type = type;
    }
}
