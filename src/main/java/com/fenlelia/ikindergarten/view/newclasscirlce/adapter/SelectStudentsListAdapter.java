/*
 * Lists the students that can be picked. Selection is kept in the MultiSelectStudentsBean
 * singleton; convert only reads it, so the click handler for click_view must update that set and
 * then notify for the marks to change.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newclasscircle.MultiSelectStudentsBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;

import java.util.List;

/**
 * 选择学生：已选的学生（记在 MultiSelectStudentsBean 里）打勾
 */
public class SelectStudentsListAdapter extends BaseQuickAdapter<SelectStudentsListBean.DataBean.ListBean.StudentListBean, BaseViewHolder> {

    public SelectStudentsListAdapter(int layoutResId, List<SelectStudentsListBean.DataBean.ListBean.StudentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectStudentsListBean.DataBean.ListBean.StudentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Membership is tested by student id, so the same student in two classes shows checked in
        // both.
        if (MultiSelectStudentsBean.getInstance().isContents(item.getId())) {
            ivCheck.setImageResource(R.mipmap.icon_switch_check_red);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_switch_normal);
        }
        helper.addOnClickListener(R.id.click_view);
    }
}
