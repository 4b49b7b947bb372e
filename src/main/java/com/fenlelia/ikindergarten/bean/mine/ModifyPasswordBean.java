/*
 * Carries the password change outcome as a type code and a message; an unset type reads 0, which
 * is not the success value.
 */
package com.fenlelia.ikindergarten.bean.mine;

/**
 * Reply of "repassword"; type 1 means the password changed.
 */
public class ModifyPasswordBean {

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
