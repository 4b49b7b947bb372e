/*
 * Renders each date entry as one text item showing its ymd value, marked selected when is_major is
 * not 0, with taps on the text routed to the adapter's item-child click listener.
 */
package com.fenlelia.ikindergarten.view.liferecord.adapter;

import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.liferecord.DateArrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择年月日
 *
 */
public class LifeRecordYMDAdapter extends BaseQuickAdapter<DateArrBean, BaseViewHolder> {

    public LifeRecordYMDAdapter(int layoutResId, List<DateArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateArrBean resultBean) {
        TextView tvItemName = helper.getView(R.id.tv_item_name);
        // The state is set in both branches because a recycled row may still carry the selected
        // state of the entry it showed before.
        if(resultBean.getIs_major() == 0){
            tvItemName.setSelected(false);
        } else {
            tvItemName.setSelected(true);
        }
        tvItemName.setText(resultBean.getYmd());
        helper.addOnClickListener(R.id.tv_item_name);
    }

}
