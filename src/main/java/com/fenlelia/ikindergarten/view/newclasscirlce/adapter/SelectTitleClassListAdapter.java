/*
 * Draws the class tabs above the student list. Until checkItem is first called the highlighted tab
 * is whichever row has is_major equal to 1; from then on it is the tapped position, and is_major
 * is ignored. Every row is redrawn on each change so the old highlight clears.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;

import java.util.List;

/**
 * 选择学生页顶部的班级标签：选中的班级标红加粗。没有点过标签时，当前班级（is_major 为 1）为选中。
 */
public class SelectTitleClassListAdapter extends BaseQuickAdapter<SelectStudentsListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * -1 until a tab is tapped.
     */
    private int checkedPosition = -1;

    public SelectTitleClassListAdapter(int layoutResId, List<SelectStudentsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectStudentsListBean.DataBean.ListBean item) {
        // With checkedPosition -1 the row with is_major 1 is chosen; after checkItem(2) only the
        // row at layout position 2 is, whatever its is_major.
        boolean checked = checkedPosition == -1 ? item.getIs_major() == 1 : helper.getLayoutPosition() == checkedPosition;
        TextView tvClassName = helper.getView(R.id.tv_class_name);
        tvClassName.setText(item.getClass_name());
        // Colour and weight both follow checked, so a recycled tab view never keeps the previous
        // row's style.
        tvClassName.setTextColor(ContextCompat.getColor(tvClassName.getContext(), checked ? R.color.red_login_c62320 : R.color.public_text3));
        tvClassName.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));
        helper.addOnClickListener(R.id.click_view);
    }

    public void checkItem(int position) {
        // Stored as a list position, not a class id, so replacing the data keeps the same index
        // highlighted.
        checkedPosition = position;
        notifyDataSetChanged();
    }
}
