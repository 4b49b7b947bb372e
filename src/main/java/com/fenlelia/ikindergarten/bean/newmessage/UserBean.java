/*
 * Holds one address book contact: name, photo address, job title and phone, all Strings with
 * getters only, each null when the reply leaves it out.
 */
package com.fenlelia.ikindergarten.bean.newmessage;

/**
 * One person of the address book.
 */
public class UserBean {

    private String name;
    private String img_url;
    private String job_name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getPhone() {
        return phone;
    }
}
