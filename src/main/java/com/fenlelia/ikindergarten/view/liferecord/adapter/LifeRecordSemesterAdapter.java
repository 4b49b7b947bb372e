/*
 * Renders each semester as one text item whose selected state follows is_major, and registers the
 * text view as a child-click target so taps reach the adapter's item-child click listener.
 */
package com.fenlelia.ikindergarten.view.liferecord.adapter;

import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.liferecord.SemesterArrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择学期
 *
 */
public class LifeRecordSemesterAdapter extends BaseQuickAdapter<SemesterArrBean, BaseViewHolder> {

    public LifeRecordSemesterAdapter(int layoutResId, List<SemesterArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SemesterArrBean resultBean) {
        TextView tvItemName = helper.getView(R.id.tv_item_name);
        // Only 0 clears the selection; any other is_major value, such as 1 or 2, marks it
        // selected. Both branches are needed because recycled rows keep their previous state.
        if(resultBean.getIs_major() == 0){
            tvItemName.setSelected(false);
        } else {
            tvItemName.setSelected(true);
        }
        tvItemName.setText(resultBean.getValue());
        helper.addOnClickListener(R.id.tv_item_name);
    }

}
