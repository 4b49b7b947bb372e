package com.fenlelia.ikindergarten.bean.mine;

/**
 * Reply of "feedback"; type 1 means the feedback was stored.
 */
public class PostFeedBackInfoBean {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
