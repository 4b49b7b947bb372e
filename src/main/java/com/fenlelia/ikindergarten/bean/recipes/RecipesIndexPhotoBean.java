package com.fenlelia.ikindergarten.bean.recipes;

/**
 * One photo of the day's meals.
 */
public class RecipesIndexPhotoBean {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
