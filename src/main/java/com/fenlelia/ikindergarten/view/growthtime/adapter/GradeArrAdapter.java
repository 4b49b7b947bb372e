package com.fenlelia.ikindergarten.view.growthtime.adapter;

import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.GradeArrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择测评年级
 */
public class GradeArrAdapter extends BaseQuickAdapter<GradeArrBean, BaseViewHolder> {

    public GradeArrAdapter(int layoutResId, List<GradeArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeArrBean resultBean) {
        TextView tvItemName = helper.getView(R.id.tv_item_name);
        // The current grade (is_check 1) shows selected. Both states are set because rows are
        // recycled.
        tvItemName.setSelected(resultBean.getIs_check() == 1);
        tvItemName.setText(resultBean.getGrade_name());
        // Taps arrive through the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_item_name);
    }

}
