/*
 * Draws each class of the switch-class dialog with its name and a check mark that shows only on
 * the row whose is_major equals 1. Taps are reported through the library's child-click mechanism
 * on click_view.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassBean;

import java.util.List;

/**
 * 切换班级弹窗的班级列表，当前班级（is_major 为 1）打勾
 */
public class ClassListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    public ClassListAdapter(int layoutResId, List<ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        helper.setText(R.id.tv_class_name, item.getClass_name());
        helper.setVisible(R.id.iv_check, item.getIs_major() == 1);
        // Registers click_view so taps reach the adapter's item-child-click listener rather than
        // an item click.
        helper.addOnClickListener(R.id.click_view);
    }
}
