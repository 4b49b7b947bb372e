/*
 * Summary figures: a student name, two percentages kept as text, an int total and three int
 * tallies named like those in CountBean. The percentages stay strings, so any arithmetic on them
 * requires removing the percent sign and parsing the rest. The int fields read 0 until set.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class InfoBean {

    /**
     * exceed : 22.58%
     * total : 31
     * complete : 80.65%
     * neng : 2
     * you_shi : 5
     * bu_neng : 18
     */

    private String student_name;
    /**
     * exceed and complete keep the percent sign and two decimals as received, for example 22.58%
     * and 80.65%.
     */
    private String exceed;
    private int total;
    private String complete;
    private int neng;
    private int you_shi;
    private int bu_neng;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getExceed() {
        return exceed;
    }

    public void setExceed(String exceed) {
        this.exceed = exceed;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public int getNeng() {
        return neng;
    }

    public void setNeng(int neng) {
        this.neng = neng;
    }

    public int getYou_shi() {
        return you_shi;
    }

    public void setYou_shi(int you_shi) {
        this.you_shi = you_shi;
    }

    public int getBu_neng() {
        return bu_neng;
    }

    public void setBu_neng(int bu_neng) {
        this.bu_neng = bu_neng;
    }
}
