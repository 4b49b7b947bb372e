package com.fenlelia.ikindergarten.view.recipes.impl;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexBean;

/**
 * School recipes screen. status is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on
 * NET_ERROR.
 */
public interface IRecipesIndexView {
    void reqRecipesIndexResult(RecipesIndexBean indexBean, String status);

    void reqRecipesRemindResult(BaseBean baseBean, String status);
}
