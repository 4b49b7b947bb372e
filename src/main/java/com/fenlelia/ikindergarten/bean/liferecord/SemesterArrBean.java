package com.fenlelia.ikindergarten.bean.liferecord;

/**
 * One semester: semester is the key sent back to the server, value its label, is_major 1 marks the
 * current one.
 */
public class SemesterArrBean {

    private String semester;
    private String value;
    private int is_major;

    public String getSemester() {
        return semester;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIs_major() {
        return is_major;
    }

    public void setIs_major(int is_major) {
        this.is_major = is_major;
    }
}
