/*
 * Binds each poster template into a recycled list row: the item's selected flag sets a 2dp padding
 * frame and the container's selected state, Glide loads the thumbnail with a fallback image, and
 * thumbnail taps go to the adapter's child click listener.
 */
package com.fenlelia.ikindergarten.view.growthposter.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterTemplateBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrowthPosterTemplateAdapter extends BaseQuickAdapter<GrowthPosterTemplateBean, BaseViewHolder> {

    public GrowthPosterTemplateAdapter(int layoutResId, List<GrowthPosterTemplateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthPosterTemplateBean item) {
        LinearLayout ll_poster_container = helper.getView(R.id.ll_poster_container);
        // Both branches set padding because rows are reused, so without the reset a recycled row
        // would keep a previous selected item's frame.
        if (item.isSelected()) {
            int padding = ScreenUtil.dip2px(Global.getInstance(), 2.0F);
            ll_poster_container.setPadding(padding, padding, padding, padding);
        } else {
            ll_poster_container.setPadding(0, 0, 0, 0);
        }
        // Also cleared for unselected items, for the same recycling reason.
        ll_poster_container.setSelected(item.isSelected());
        //加载模板缩略图
        Glide.with(Global.getInstance()).load(item.getTemplate_url()).placeholder(R.mipmap.icon_growth_poster_item_bg2).error(R.mipmap.icon_growth_poster_item_bg2).into((ImageView) helper.getView(R.id.img_poster_thumb));
        //设置图片点击监听
        helper.addOnClickListener(R.id.img_poster_thumb);
    }
}
