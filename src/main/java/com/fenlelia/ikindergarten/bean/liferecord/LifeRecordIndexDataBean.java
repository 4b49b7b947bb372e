/*
 * Holds the index data for a student's life records: student and class names, a list of semesters,
 * one current semester object, and two current-selection strings.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

import java.util.List;

public class LifeRecordIndexDataBean {
    private String student_name;
    private String class_name;
    /**
     * The full list and the current semester object below it are set on their own, and nothing
     * here checks that the current one is an element of this list.
     */
    private List<SemesterArrBean> semester_arr;
    /**
     * This object is stored apart from the list, so replacing the list with setSemester_arr leaves
     * it as it was.
     */
    private SemesterArrBean current_semester_arr;
    /**
     * Both current-selection values are plain strings with no link to the current semester object,
     * so a caller that changes one has to update the others to keep them matching.
     */
    private String current_item;
    private String current_semester;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<SemesterArrBean> getSemester_arr() {
        return semester_arr;
    }

    public void setSemester_arr(List<SemesterArrBean> semester_arr) {
        this.semester_arr = semester_arr;
    }

    public SemesterArrBean getCurrent_semester_arr() {
        return current_semester_arr;
    }

    public void setCurrent_semester_arr(SemesterArrBean current_semester_arr) {
        this.current_semester_arr = current_semester_arr;
    }

    public String getCurrent_item() {
        return current_item;
    }

    public void setCurrent_item(String current_item) {
        this.current_item = current_item;
    }

    public String getCurrent_semester() {
        return current_semester;
    }

    public void setCurrent_semester(String current_semester) {
        this.current_semester = current_semester;
    }
}
