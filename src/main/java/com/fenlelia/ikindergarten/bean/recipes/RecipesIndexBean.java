/*
 * Pairs BaseBean's status fields with the week's recipe data, which stays null until it is set or
 * filled from the reply.
 */
package com.fenlelia.ikindergarten.bean.recipes;

import com.fenlelia.ikindergarten.bean.BaseBean;

/**
 * Extends BaseBean and adds one RecipesIndexDataBean payload.
 */
public class RecipesIndexBean extends BaseBean {

    private RecipesIndexDataBean data;

    public RecipesIndexDataBean getData() {
        return data;
    }

    public void setData(RecipesIndexDataBean data) {
        this.data = data;
    }
}
