package com.fenlelia.ikindergarten.bean.mine;

/**
 * Reply of "changechild"; type 1 means the current child changed.
 */
public class SwitchCurrentChildBean {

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
