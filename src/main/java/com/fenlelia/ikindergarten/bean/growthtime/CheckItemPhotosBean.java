package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * One photo or video of the cloud album. url is the image (or the video) address, cover_url the
 * cover of a video. id identifies it in the multi-select list.
 */
public class CheckItemPhotosBean {

    private int id;
    private String url;
    private String cover_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_url() {
        return cover_url;
    }
}
