/*
 * One evaluation row: the item title, an account name, the value as text, and a date held as a
 * long number.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class EvaluationTopicInfoListBean {

    /**
     * item_title : 思维敏捷，富于想象，能激发创造力
     * value : 良好
     * date : 20190505
     */

    private String item_title;
    private String account_name;
    private String value;
    private long date;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getDate() {
        return date;
    }

    /**
     * Accepts an int and widens it to the long field. An eight-digit value like 20190505 fits
     * within the int maximum of 2147483647, so the widening loses nothing.
     */
    public void setDate(int date) {
        this.date = date;
    }
}
