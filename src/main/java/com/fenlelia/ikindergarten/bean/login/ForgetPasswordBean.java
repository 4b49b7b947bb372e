package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "forgetPassNext"; code 200 means the SMS code fits the phone.
 */
public class ForgetPasswordBean {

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
