package com.fenlelia.ikindergarten.bean.newmessage;

import java.util.List;

/**
 * One group of the address book (a class), with its people.
 */
public class AddressBookItemBean {

    private String class_name;
    private List<UserBean> user_list;

    public String getClass_name() {
        return class_name;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }
}
