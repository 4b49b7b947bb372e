package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * An uploaded photo's address with the position of its photo in the post, for putting the
 * addresses back in order.
 */
public class ImageUploadBean {

    private int index;
    private String imageUrl;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
