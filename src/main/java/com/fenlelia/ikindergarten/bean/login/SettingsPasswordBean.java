package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "forgetPass"; code 200 means the new password is set.
 */
public class SettingsPasswordBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
