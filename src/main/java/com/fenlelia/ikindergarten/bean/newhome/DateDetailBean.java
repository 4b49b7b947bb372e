package com.fenlelia.ikindergarten.bean.newhome;

/**
 * One day of the attendance calendar, copied into the calendar view's own day bean.
 */
public class DateDetailBean {

    private int id;
    private int type;
    private int day;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
