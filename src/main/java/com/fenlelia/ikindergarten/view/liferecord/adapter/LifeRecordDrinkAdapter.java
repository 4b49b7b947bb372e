/*
 * Fills each drink row with the record's time and its amount followed by "ml", and shows a divider
 * under every row except the final one.
 */
package com.fenlelia.ikindergarten.view.liferecord.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.liferecord.DrinkWaterArrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LifeRecordDrinkAdapter extends BaseQuickAdapter<DrinkWaterArrBean, BaseViewHolder> {

    public LifeRecordDrinkAdapter(int layoutResId, List<DrinkWaterArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkWaterArrBean resultBean) {
        helper.setText(R.id.tv_drink_time, resultBean.getDrink_time());
        helper.setText(R.id.tv_drink_water, resultBean.getDrink_water()+"ml");
        // With four items, positions 0 to 2 show the divider and position 3, equal to
        // getItemCount() minus 1, hides it.
        helper.setVisible(R.id.view_divider2, helper.getLayoutPosition() != getItemCount() - 1);
    }

}
