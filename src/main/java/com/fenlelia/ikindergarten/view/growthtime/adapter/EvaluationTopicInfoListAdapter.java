package com.fenlelia.ikindergarten.view.growthtime.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The evaluated items of one topic: the item, the value given, who gave it and the date.
 */
public class EvaluationTopicInfoListAdapter extends BaseQuickAdapter<EvaluationTopicInfoListBean, BaseViewHolder> {

    public EvaluationTopicInfoListAdapter(int layoutResId, List<EvaluationTopicInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationTopicInfoListBean item) {
        helper.setText(R.id.tv_item_title, item.getItem_title());
        helper.setText(R.id.tv_value, item.getValue());
        helper.setText(R.id.tv_account_name, item.getAccount_name());
        // date is a number such as 20190505.
        helper.setText(R.id.tv_date, item.getDate() + "");
    }
}
