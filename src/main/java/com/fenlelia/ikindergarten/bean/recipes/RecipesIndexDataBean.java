/*
 * Groups a week's recipe page: three week keys kept as Strings, the day list, the meal times and
 * one share object. Only the week keys and the day list have setters, while times_arr and
 * share_arr are read-only.
 */
package com.fenlelia.ikindergarten.bean.recipes;

import java.util.List;

/**
 * One week of recipes: the dates that open the previous, current and next week, the seven days,
 * the meal times and the share texts.
 */
public class RecipesIndexDataBean {

    private String last_week;
    private String current_week;
    private String next_week;
    /**
     * Null or empty when the week has no recipes, so guard it before building the day pages.
     */
    private List<RecipesIndexWeekItemBean> list;
    private List<RecipesIndexTimeArrBean> times_arr;
    /**
     * Null when the reply has no share texts.
     */
    private RecipesIndexShareArrBean share_arr;

    public String getLast_week() {
        return last_week;
    }

    public void setLast_week(String last_week) {
        this.last_week = last_week;
    }

    public String getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(String current_week) {
        this.current_week = current_week;
    }

    public String getNext_week() {
        return next_week;
    }

    public void setNext_week(String next_week) {
        this.next_week = next_week;
    }

    public List<RecipesIndexWeekItemBean> getList() {
        return list;
    }

    public void setList(List<RecipesIndexWeekItemBean> list) {
        this.list = list;
    }

    public List<RecipesIndexTimeArrBean> getTimes_arr() {
        return times_arr;
    }

    public RecipesIndexShareArrBean getShare_arr() {
        return share_arr;
    }
}
