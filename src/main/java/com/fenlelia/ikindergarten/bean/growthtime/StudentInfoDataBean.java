/*
 * Student profile payload wrapped by BabyInfoBean: a detail bean, two option lists for
 * relationships and sexes, and a background image string. The lists are stored and handed back by
 * reference, so a caller that edits them changes this bean, and each field reads null until set.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import java.util.List;

public class StudentInfoDataBean {

    private StudentInfoDetailBean student_info;
    private List<RelationshipArrBean> relationship_arr;
    private List<SexArrBean> sex_arr;
    private String background_img;

    public StudentInfoDetailBean getStudent_info() {
        return student_info;
    }

    public void setStudent_info(StudentInfoDetailBean student_info) {
        this.student_info = student_info;
    }

    public List<RelationshipArrBean> getRelationship_arr() {
        return relationship_arr;
    }

    public void setRelationship_arr(List<RelationshipArrBean> relationship_arr) {
        this.relationship_arr = relationship_arr;
    }

    public List<SexArrBean> getSex_arr() {
        return sex_arr;
    }

    public void setSex_arr(List<SexArrBean> sex_arr) {
        this.sex_arr = sex_arr;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }
}
