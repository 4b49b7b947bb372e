/*
 * Holds the result of saving a child's details; a missing type reads 0, not success.
 */
package com.fenlelia.ikindergarten.bean.home;

/**
 * 保存幼儿信息的结果 (savestudentinfo). type 1 is success.
 */
public class SaveStudentInfoBean {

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
