package com.fenlelia.ikindergarten.bean.face;

/**
 * The address of the parent's face photo, empty when none was uploaded.
 */
public class GetFaceUrlDataBean {

    private String face_url;

    public String getFace_url() {
        return face_url;
    }
}
