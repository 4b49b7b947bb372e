/*
 * Holds the five section counters of the timeline header. Each is an int that stays 0 when absent.
 * Only examination and life have setters, so the other three can only be read.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * The five section counters of the growth timeline header.
 */
public class CountArrBean {

    private int report;
    private int evaluation;
    private int examination;
    private int life;
    private int album;

    public int getReport() {
        return report;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public int getExamination() {
        return examination;
    }

    public void setExamination(int examination) {
        this.examination = examination;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public int getAlbum() {
        return album;
    }
}
