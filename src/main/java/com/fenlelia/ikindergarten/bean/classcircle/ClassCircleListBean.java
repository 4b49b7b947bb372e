package com.fenlelia.ikindergarten.bean.classcircle;

/**
 * Reply of the old class circle list (circlelist, banjiquan). Only its status is read.
 */
public class ClassCircleListBean {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
