package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "sendCaptcha"; code 1 means the SMS code was sent.
 */
public class GetPhoneSmsCodeBean {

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
