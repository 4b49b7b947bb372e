/*
 * Holds a week of water records. It has three week strings for the previous, next and current
 * week, a display string, and the list of WaterListItemBean entries. Every field is returned
 * exactly as stored, so callers see null until it is set.
 */
package com.fenlelia.ikindergarten.bean.babydrink;

import java.util.List;

public class WaterListDataBean {

    private String last_week;
    private String next_week;
    private String current_week;
    private String water_live_str;
    /**
     * The getter returns this list object itself rather than a copy, so edits made through getList
     * change this bean's list.
     */
    private List<WaterListItemBean> list;

    public String getLast_week() {
        return last_week;
    }

    public void setLast_week(String last_week) {
        this.last_week = last_week;
    }

    public String getNext_week() {
        return next_week;
    }

    public void setNext_week(String next_week) {
        this.next_week = next_week;
    }

    public String getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(String current_week) {
        this.current_week = current_week;
    }

    public List<WaterListItemBean> getList() {
        return list;
    }

    public void setList(List<WaterListItemBean> list) {
        this.list = list;
    }

    public String getWater_live_str() {
        return water_live_str;
    }

    public void setWater_live_str(String water_live_str) {
        this.water_live_str = water_live_str;
    }
}
