package com.fenlelia.ikindergarten.view.growthtime.adapter;

import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.global.Global;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The photos of one timeline row, three to a line. A tap on a photo arrives as a child click.
 */
public class GrowthTimePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GrowthTimePhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        Glide.with(Global.getInstance()).load(url).into((ImageView) helper.getView(R.id.img_photo));
        helper.addOnClickListener(R.id.img_photo);
    }
}
