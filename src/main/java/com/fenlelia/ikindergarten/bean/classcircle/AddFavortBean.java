package com.fenlelia.ikindergarten.bean.classcircle;

/**
 * Reply of a like in the old class circle (circleaction_zan). Only its status is read.
 */
public class AddFavortBean {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
