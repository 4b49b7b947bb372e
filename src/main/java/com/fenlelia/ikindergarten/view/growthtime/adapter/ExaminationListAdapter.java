/*
 * Fills one row per examination with its title, its score followed by 分, and its creation time,
 * each taken straight from the bean.
 */
package com.fenlelia.ikindergarten.view.growthtime.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.ExaminationItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The child's examinations: the title, the score and the date of each.
 */
public class ExaminationListAdapter extends BaseQuickAdapter<ExaminationItemBean, BaseViewHolder> {

    public ExaminationListAdapter(int layoutResId, List<ExaminationItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Plain string concatenation, so a score of 95 shows as "95分".
        helper.setText(R.id.tv_score, item.getScore() + "分");
        helper.setText(R.id.tv_created_at, item.getCreated_at());
    }
}
