/*
 * Holds the child profile. All fields are text except sex, an int that reads 0, unknown, when
 * absent. Every field has a setter except enter_term.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * The child profile. sex is 0 unknown, 1 male, 2 female; birth is yyyy-MM-dd.
 */
public class StudentInfoDetailBean {

    private String img_url;
    private String name;
    /**
     * Kept as its own text; setting birth does not change it, so update both together.
     */
    private String age;
    private int sex;
    /**
     * The setter stores the text as given, with no check of its format.
     */
    private String birth;
    private String relationship;
    private String school_name;
    private String class_name;
    /**
     * Text, not a numeric code.
     */
    private String status;
    /**
     * Read-only here, as there is no setter.
     */
    private String enter_term;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnter_term() {
        return enter_term;
    }
}
