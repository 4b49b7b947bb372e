/*
 * One grade entry with an int id, an int is_check flag and a name. Only a three-argument
 * constructor is declared, so Java provides no no-argument constructor, and any code that creates
 * one must pass all three values.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class GradeArrBean {

    /**
     * grade_id : 1
     * is_check : 1
     * grade_name : 天气
     */

    private int grade_id;
    /**
     * The flag is an int; the sample values are 0 and 1.
     */
    private int is_check;
    private String grade_name;

    public GradeArrBean(int grade_id, int is_check, String grade_name) {
        this.grade_id = grade_id;
        this.is_check = is_check;
        this.grade_name = grade_name;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }
}
