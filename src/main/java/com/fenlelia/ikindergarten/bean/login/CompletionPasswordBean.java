package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "wxcheckRegisterPassword"; type 1 or 200 means the password is set.
 */
public class CompletionPasswordBean {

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
