package com.fenlelia.ikindergarten.view.babydrink.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.babydrink.DrinkInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 饮水记录: one row per drink of the selected day, its time and amount.
 */
public class DrinkInfoAdapter extends BaseQuickAdapter<DrinkInfo, BaseViewHolder> {

    public DrinkInfoAdapter(int layoutResId, List<DrinkInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkInfo item) {
        helper.setText(R.id.tv_drink_time, item.getDrink_time());
        // The amount gets an "ml" suffix, so 50 shows as "50ml".
        helper.setText(R.id.tv_drink_water, item.getDrink_water() + "ml");
    }
}
