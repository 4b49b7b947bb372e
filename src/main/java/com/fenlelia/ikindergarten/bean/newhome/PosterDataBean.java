/*
 * Describes one banner poster with its image, title, target address and two int codes, status and
 * apply_type, that decide whether a tap is handled and how.
 */
package com.fenlelia.ikindergarten.bean.newhome;

/**
 * One home banner poster. status 1 makes it clickable; apply_type picks what it opens.
 */
public class PosterDataBean {

    private int id;
    private String title;
    private String img_url;
    private String url;
    /**
     * Any value but 1 leaves the poster not clickable, including the 0 that an unfilled field
     * holds.
     */
    private int status;
    /**
     * The one field here without a setter.
     */
    private int apply_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApply_type() {
        return apply_type;
    }
}
