package com.fenlelia.ikindergarten.bean.classcircle;

/**
 * Reply of a comment in the old class circle (circleaction_comment). Only its status is read.
 */
public class AddCommentListBean {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
