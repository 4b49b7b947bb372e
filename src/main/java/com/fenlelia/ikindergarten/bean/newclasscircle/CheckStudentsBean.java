/*
 * Pairs one student's id with a name, the unit kept in the shared selection list, where the id
 * alone decides lookups and removal.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * A student picked in the student picker.
 */
public class CheckStudentsBean {

    private int studentsId;
    private String studentsName;

    public int getStudentsId() {
        return studentsId;
    }

    public void setStudentsId(int studentsId) {
        this.studentsId = studentsId;
    }

    public String getStudentsName() {
        return studentsName;
    }

    public void setStudentsName(String studentsName) {
        this.studentsName = studentsName;
    }
}
