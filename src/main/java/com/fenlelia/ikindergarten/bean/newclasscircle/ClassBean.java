package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * One class of the class list; is_major 1 marks the current class.
 */
public class ClassBean {

    private int id;
    private String class_name;
    private int is_major;

    public int getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getIs_major() {
        return is_major;
    }

    public void setIs_major(int is_major) {
        this.is_major = is_major;
    }
}
