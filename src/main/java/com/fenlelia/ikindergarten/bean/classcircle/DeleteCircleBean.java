package com.fenlelia.ikindergarten.bean.classcircle;

/**
 * Reply of deleting a post in the old class circle (deleteCircle). Only its status is read.
 */
public class DeleteCircleBean {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
