package com.fenlelia.ikindergarten.bean.classcircle;

/**
 * Reply of a post's details in the old class circle (circleinfo, growtime_info). Only its status is read.
 */
public class ClassCircleDetailsBean {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
