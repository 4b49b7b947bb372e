/*
 * Binds each IconDataBean to a menu cell that shows a remote icon and a name. Taps on the cell
 * container are not handled here; they go back through the adapter's child-click mechanism.
 */
package com.fenlelia.ikindergarten.view.newhome.adapter;

import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newhome.IconDataBean;
import com.fenlelia.ikindergarten.global.Global;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<IconDataBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId, List<IconDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconDataBean item) {
        // Placeholder and error both use the same default menu icon, so a slow, missing or failing
        // icon URL still leaves a visible image in img_icon.
        Glide.with(Global.getInstance())
                .load(item.getIcon_url())
                .placeholder(R.mipmap.icon_menu_default)
                .error(R.mipmap.icon_menu_default)
                .into((ImageView) helper.getView(R.id.img_icon));
        // addOnClickListener registers ll_menu_item so that taps reach whatever item-child-click
        // listener is set on the adapter, not a listener created here.
        helper.setText(R.id.tv_menu_item_name, item.getName())
                .addOnClickListener(R.id.ll_menu_item);
    }
}
