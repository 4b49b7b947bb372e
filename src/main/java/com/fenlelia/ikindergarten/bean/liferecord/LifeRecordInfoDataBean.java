/*
 * Holds one life-record detail: the day's values, a separate comment, a drink list, a date list,
 * and the current record id, date and an int delete flag.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

import java.util.List;

public class LifeRecordInfoDataBean {

    private LifeRecordBean life_record;
    /**
     * This comment is kept apart from life_record's own comment, so each holds its own text.
     */
    private String comment;
    /**
     * The current id and date are set on their own, and nothing checks that they match any entry
     * in date_arr.
     */
    private int current_record_id;
    private String current_ymd;
    /**
     * An int that reads 0 until set, so a never-set flag reads the same as an explicit 0.
     */
    private int is_delete;


    public LifeRecordBean getLife_record() {
        return life_record;
    }

    public void setLife_record(LifeRecordBean life_record) {
        this.life_record = life_record;
    }



    /**
     * Field order here has no effect on how it is read or set; getDrink_water returns the stored
     * list itself, or null if never set.
     */
    private List<DrinkWaterArrBean> drink_water;

    public List<DrinkWaterArrBean> getDrink_water() {
        return drink_water;
    }

    public void setDrink_water(List<DrinkWaterArrBean> drink_water) {
        this.drink_water = drink_water;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    /**
     * Each entry pairs a record id with a date string, so finding the entry for current_record_id
     * takes a caller-side search of this list.
     */
    private List<DateArrBean> date_arr;
    public List<DateArrBean> getDate_arr() {
        return date_arr;
    }

    public void setDate_arr(List<DateArrBean> date_arr) {
        this.date_arr = date_arr;
    }

    public int getCurrent_record_id() {
        return current_record_id;
    }

    public void setCurrent_record_id(int current_record_id) {
        this.current_record_id = current_record_id;
    }

    public String getCurrent_ymd() {
        return current_ymd;
    }

    public void setCurrent_ymd(String current_ymd) {
        this.current_ymd = current_ymd;
    }
    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

}
