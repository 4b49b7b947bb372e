/*
 * Carries the registration outcome as a numeric type and a message text, with plain getters and
 * setters and no checks.
 */
package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "register"; type 1 is a registered parent.
 */
public class RegisterBean {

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
