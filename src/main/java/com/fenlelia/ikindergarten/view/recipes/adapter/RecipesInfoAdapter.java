/*
 * Binds each meal of the day to a row: its name goes into tv_name and its dish text into
 * tv_content. No click views are registered for these rows.
 */
package com.fenlelia.ikindergarten.view.recipes.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexFoodInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 餐点信息: the meals of the selected day, each with its name and dishes.
 */
public class RecipesInfoAdapter extends BaseQuickAdapter<RecipesIndexFoodInfoBean, BaseViewHolder> {

    public RecipesInfoAdapter(int layoutResId, List<RecipesIndexFoodInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipesIndexFoodInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
