package com.fenlelia.ikindergarten.bean.recipes;

/**
 * One meal of the day: its name (e.g. "早餐") and the dishes.
 */
public class RecipesIndexFoodInfoBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
