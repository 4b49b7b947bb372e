package com.fenlelia.ikindergarten.bean.recipes;

import java.util.List;

/**
 * One day of the recipes week. current_date is yyyy-MM-dd, url the share page of the day, is_day 1
 * marks the selected day.
 */
public class RecipesIndexWeekItemBean {

    private String current_date;
    private String url;
    private int is_day;
    private List<RecipesIndexFoodInfoBean> info;
    private List<RecipesIndexPhotoBean> img;

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_day() {
        return is_day;
    }

    public void setIs_day(int is_day) {
        this.is_day = is_day;
    }

    public List<RecipesIndexFoodInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<RecipesIndexFoodInfoBean> info) {
        this.info = info;
    }

    public List<RecipesIndexPhotoBean> getImg() {
        return img;
    }
}
