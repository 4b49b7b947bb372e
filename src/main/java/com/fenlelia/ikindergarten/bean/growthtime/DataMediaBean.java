package com.fenlelia.ikindergarten.bean.growthtime;

import java.util.List;

/**
 * The media of a timeline entry. img_type is 1 for photos (img_url) and 2 for a video (video_url
 * with its cover video_img).
 */
public class DataMediaBean {

    private int img_type;
    private List<String> img_url;
    private String video_url;
    private String video_img;

    public int getImg_type() {
        return img_type;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_img() {
        return video_img;
    }
}
