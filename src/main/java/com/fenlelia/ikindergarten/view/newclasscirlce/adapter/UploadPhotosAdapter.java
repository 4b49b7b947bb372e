/*
 * Binds each grid cell from its string item. A photo item is loaded with Glide and shows its
 * delete badge. Every cell registers its picture and its badge as child-click views for the
 * adapter's listener.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.ikindergarten.R;

import java.util.List;

/**
 * 发布页已选照片宫格，长按照片可拖动排序。"add_photo" / "first_upload" 是添加按钮占位，显示添加图标，
 * 没有删除按钮。
 */
public class UploadPhotosAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public UploadPhotosAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgSmall = helper.getView(R.id.img_small);
        if ("add_photo".equals(item) || "first_upload".equals(item)) {
            imgSmall.setImageResource(R.mipmap.icon_add_photo_bg);
            helper.setVisible(R.id.img_del, false);
        } else {
            // The add icon is both the placeholder and the error image, so a photo that is still
            // loading, or that fails, looks like the add cell.
            Glide.with(imgSmall.getContext())
                    .load(item)
                    .placeholder(R.mipmap.icon_add_photo_bg)
                    .error(R.mipmap.icon_add_photo_bg)
                    .into(imgSmall);
            helper.setVisible(R.id.img_del, true);
        }
        // This runs for marker cells too, so the listener must check the item to tell an add tap
        // from a photo tap.
        helper.addOnClickListener(R.id.img_small);
        helper.addOnClickListener(R.id.img_del);
    }
}
