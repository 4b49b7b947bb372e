package com.fenlelia.ikindergarten.bean;

/**
 * Common reply of the platform: a status code and a message. Beans with a data payload extend it.
 */
public class BaseBean {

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
