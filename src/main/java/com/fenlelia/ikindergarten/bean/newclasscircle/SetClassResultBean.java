package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of choosing the current class (teacher/set/class). type 200 means success.
 */
public class SetClassResultBean {

    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
