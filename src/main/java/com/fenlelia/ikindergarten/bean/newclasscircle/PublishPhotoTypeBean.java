package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of publishing a photo or video post (class/circle/release). type 200 means success.
 */
public class PublishPhotoTypeBean {

    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
