/*
 * Carries the head picture upload reply: type, message and a data object holding the stored
 * picture address. Callers reach the address through getData then getImg_url, and getData returns
 * null when the data level was never set.
 */
package com.fenlelia.ikindergarten.bean.mine;

/**
 * Reply of "uploadheadimg": the address of the stored head picture.
 */
public class UploadHeadBean {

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

    public static class DataBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
