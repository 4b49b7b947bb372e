/*
 * Loads each meal photo from its image URL into img_photo with Glide. Glide gets
 * Global.getInstance() as its context instead of the item view's.
 */
package com.fenlelia.ikindergarten.view.recipes.adapter;

import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexPhotoBean;
import com.fenlelia.ikindergarten.global.Global;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 食谱照片: the photos of the selected day's meals. A tap arrives as a child click on img_photo.
 */
public class RecipesPhotoAdapter extends BaseQuickAdapter<RecipesIndexPhotoBean, BaseViewHolder> {

    public RecipesPhotoAdapter(int layoutResId, List<RecipesIndexPhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipesIndexPhotoBean item) {
        Glide.with(Global.getInstance()).load(item.getImg_url()).into((ImageView) helper.getView(R.id.img_photo));
        // Registering img_photo is what sends its taps to the adapter's child-click listener;
        // without this call the photo gets no tap callback.
        helper.addOnClickListener(R.id.img_photo);
    }
}
