/*
 * Holds a video upload authorisation reply: a status, a message and a data object with the upload
 * auth, the upload address and the new video's id. Unlike the beans here that treat 1 as success,
 * this one succeeds on 200.
 */
package com.fenlelia.ikindergarten.bean.aliyunauth;

/**
 * Video upload authorisation. type 200 is success, as for AliyunVideoAuthBean.
 */
public class AliyunVideoUploadAuthBean {

    /**
     * An absent value stays 0, which matches neither 1 nor 200.
     */
    private int type;
    private String message;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The upload auth and address for one video, and its id.
     */
    public static class DataBean {

        private String UploadAuth;
        private String UploadAddress;
        private String VideoId;

        public String getUploadAuth() {
            return UploadAuth;
        }

        public String getUploadAddress() {
            return UploadAddress;
        }

        public String getVideoId() {
            return VideoId;
        }

        /**
         * VideoId is the only field of DataBean with a setter; the auth and the address can only
         * be read.
         */
        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }
    }
}
