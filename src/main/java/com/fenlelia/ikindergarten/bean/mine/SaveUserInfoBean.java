package com.fenlelia.ikindergarten.bean.mine;

/**
 * Reply of "saveparentinfo"; type 1 means the profile was saved.
 */
public class SaveUserInfoBean {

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
