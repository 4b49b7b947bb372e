/*
 * Holds one examination of the child as three strings. score is text, so "9" sorts after "20"
 * unless parsed first, while yyyy-MM-dd dates in created_at sort correctly as plain text.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * One examination of the child, e.g. {"title":"...","score":"20","created_at":"2019-05-06"}.
 */
public class ExaminationItemBean {

    private String title;
    private String score;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
