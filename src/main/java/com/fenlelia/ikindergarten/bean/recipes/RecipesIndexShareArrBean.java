/*
 * Holds the share texts for the recipes page as three Strings, each null when absent.
 */
package com.fenlelia.ikindergarten.bean.recipes;

/**
 * Title, description and thumbnail address used when sharing the recipes.
 */
public class RecipesIndexShareArrBean {

    private String title;
    /**
     * des alone has no setter, so it can only be read.
     */
    private String des;
    private String images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
