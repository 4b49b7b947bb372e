/*
 * Pairs one record id with a date string and an int flag for a single entry in a record's date
 * list.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

public class DateArrBean {
    private int record_id;
    private String ymd;
    /**
     * An int that reads 0 until set, so an unset value and an explicit 0 cannot be told apart.
     */
    private int is_major;
    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getYmd() {
        return ymd;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }

    public int getIs_major() {
        return is_major;
    }

    public void setIs_major(int is_major) {
        this.is_major = is_major;
    }
}
