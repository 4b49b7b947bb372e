package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of deleting a class circle post (class/circle/delete). type 200 means success.
 */
public class DeleteResultBean {

    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
