package com.fenlelia.ikindergarten.bean;

/**
 * Reply of the advertisement click count ("setbootpagenumber"); type 1 is counted.
 */
public class ADClickBean {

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
