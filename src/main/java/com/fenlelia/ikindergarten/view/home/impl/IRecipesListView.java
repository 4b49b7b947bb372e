package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.RecipesListBean;

/**
 * The week menus of one month; the bean is null when the request failed.
 */
public interface IRecipesListView {

    void getRecipesListView(RecipesListBean data);

    void showLoading();

    void closeLoading();
}
