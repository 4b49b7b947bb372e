package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * The examination attached to a timeline entry; score is a text such as "20".
 */
public class ExaminationBean {

    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
