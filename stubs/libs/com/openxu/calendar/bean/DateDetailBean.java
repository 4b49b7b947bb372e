// Stand-in for CustomCalendar (com.openxu.calendar): the attendance of one day of the shown month.
// state: 0 not yet checked, 1 absent, 2 attended, 3 sick leave, 4 personal leave; type 3 is a
// day off (the codes of the app's attendance screens).
package com.openxu.calendar.bean;

public class DateDetailBean {
    private int id;
    private int type;
    private int day;
    private int state;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Day of the month, 1-31. */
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
