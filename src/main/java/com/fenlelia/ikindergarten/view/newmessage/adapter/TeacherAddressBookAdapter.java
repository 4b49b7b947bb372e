/*
 * Binds each teacher's name, job name and avatar into a row of a BaseQuickAdapter list, and
 * registers the click_view area as a clickable child so the host can react through the adapter's
 * item-child click callback.
 */
package com.fenlelia.ikindergarten.view.newmessage.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newmessage.UserBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.weight.CustomRoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeacherAddressBookAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    private List<UserBean> list = new ArrayList<>();

    public TeacherAddressBookAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
        this.list = data;
    }



    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_child_name, item.getName());
        helper.setText(R.id.tv_job, item.getJob_name());
        CustomRoundImageView iv_head = helper.getView(R.id.iv_head);

        // The avatar falls back to default_head while loading and when the image URL fails to
        // load.
        Glide.with(Global.getInstance()).load(item.getImg_url()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(iv_head);

        helper.addOnClickListener(R.id.click_view);
    }
}
