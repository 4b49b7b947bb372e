package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of the courseware scan login; code 200 means the login was confirmed.
 */
public class AppScanCodeLoginBean {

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
