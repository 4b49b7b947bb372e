/*
 * Holds the data for one growth-milestone home page: student info, a list of group items, a count
 * object, an int id and a background image string, each reached through a plain getter and setter
 * pair.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import java.util.List;

/**
 * 成长里程碑UI  -- 首页数据 - data
 */
public class TimeGroupListData {

    private StudentInfoBean student_info;
    /**
     * The getter returns the stored list itself, or null until setGroup_data is called, so changes
     * made through it show up on this object.
     */
    private List<GroupDataItemBean> group_data;
    private CountArrBean count_arr;
    /**
     * As an int this reads 0 until set, so an unset id and an id of zero look the same.
     */
    private int growre_id;
    private String background_img;

    public StudentInfoBean getStudent_info() {
        return student_info;
    }

    public void setStudent_info(StudentInfoBean student_info) {
        this.student_info = student_info;
    }

    public List<GroupDataItemBean> getGroup_data() {
        return group_data;
    }

    public void setGroup_data(List<GroupDataItemBean> group_data) {
        this.group_data = group_data;
    }

    public CountArrBean getCount_arr() {
        return count_arr;
    }

    public void setCount_arr(CountArrBean count_arr) {
        this.count_arr = count_arr;
    }

    public int getGrowre_id() {
        return growre_id;
    }

    public void setGrowre_id(int growre_id) {
        this.growre_id = growre_id;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }
}
