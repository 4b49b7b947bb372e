package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * One like of a class circle post.
 */
public class DataZanBean {

    private int account_id;
    private String account_name;

    public int getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }
}
