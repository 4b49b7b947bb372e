/*
 * Holds the reply to a leave application: type is 1 on success and stays 0 when absent, and
 * message carries the reply's text.
 */
package com.fenlelia.ikindergarten.bean.attendance;

/**
 * Reply to a leave application. type 1 is success.
 */
public class LeaveAuditBean {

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
