package com.fenlelia.ikindergarten.bean.babydrink;

import java.util.List;

/**
 * One day of the drinking week: the date (yyyy-MM-dd), is_day 1 for the selected day, the day's
 * total amount and its records.
 */
public class WaterListItemBean {

    private String current_date;
    private int is_day;
    private int num;
    private List<DrinkInfo> info;

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public int getIs_day() {
        return is_day;
    }

    public void setIs_day(int is_day) {
        this.is_day = is_day;
    }

    public int getNum() {
        return num;
    }

    public List<DrinkInfo> getInfo() {
        return info;
    }

    public void setInfo(List<DrinkInfo> info) {
        this.info = info;
    }
}
