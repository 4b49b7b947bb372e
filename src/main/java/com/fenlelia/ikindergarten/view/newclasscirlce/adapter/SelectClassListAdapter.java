/*
 * Shows the classes for a single-choice pick. The choice lives in the SingleCheckClassBean
 * singleton, not the adapter: convert checks each row against the stored class id, and
 * getSingleCheckItemData writes the tapped class into the singleton and redraws every row so only
 * the new choice is checked.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SingleCheckClassBean;

import java.util.List;

/**
 * 选择班级（单选）：选中的班级记在 SingleCheckClassBean 里
 */
public class SelectClassListAdapter extends BaseQuickAdapter<SelectClassListBean.DataBean.ListBean, BaseViewHolder> {

    public SelectClassListAdapter(int layoutResId, List<SelectClassListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectClassListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getClass_name());
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Compares by id, so a stored id that matches no row leaves every row unchecked.
        if (item.getId() == SingleCheckClassBean.getInstance().getClassID()) {
            ivCheck.setImageResource(R.mipmap.icon_switch_check_red);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_switch_normal);
        }
        // Taps surface as child clicks on click_view; the handler is expected to pass the position
        // to getSingleCheckItemData.
        helper.addOnClickListener(R.id.click_view);
    }

    /**
     * Makes the class at this position the one picked.
     */
    public void getSingleCheckItemData(int position) {
        // position indexes the adapter's data list; a value outside it throws
        // IndexOutOfBoundsException.
        SelectClassListBean.DataBean.ListBean item = getData().get(position);
        SingleCheckClassBean.getInstance().setClassID(item.getId());
        SingleCheckClassBean.getInstance().setClassName(item.getClass_name());
        // All rows are redrawn because the previously checked row must lose its mark; with ids 3
        // and 7 shown and 3 stored, tapping 7 stores 7 and only that row turns red.
        notifyDataSetChanged();
    }
}
