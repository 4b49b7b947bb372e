/*
 * Holds one day's life-record values as nine int fields plus a text comment, each with a setter
 * placed just before its getter.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

public class LifeRecordBean {
    /**
     * Each int field reads 0 until its setter runs, so a reader cannot tell a missing value from a
     * recorded 0.
     */
    private int wc_shit;
    private int wc_pee;
    private int game;
    private int emotion;
    private int sleep;
    private int contact;
    private int eat;
    private int life;
    private int water;
    /**
     * This comment is separate from the comment field of LifeRecordInfoDataBean, so setting one
     * never changes the other, and a caller that shows both must read both.
     */
    private String comment;
    public void setWc_shit(int wc_shit) {
        this.wc_shit = wc_shit;
    }
    public int getWc_shit() {
        return wc_shit;
    }

    public void setWc_pee(int wc_pee) {
        this.wc_pee = wc_pee;
    }
    public int getWc_pee() {
        return wc_pee;
    }

    public void setGame(int game) {
        this.game = game;
    }
    public int getGame() {
        return game;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }
    public int getEmotion() {
        return emotion;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }
    public int getSleep() {
        return sleep;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }
    public int getContact() {
        return contact;
    }

    public void setEat(int eat) {
        this.eat = eat;
    }
    public int getEat() {
        return eat;
    }

    public void setLife(int life) {
        this.life = life;
    }
    public int getLife() {
        return life;
    }

    public void setWater(int water) {
        this.water = water;
    }
    public int getWater() {
        return water;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getComment() {
        return comment;
    }

}
