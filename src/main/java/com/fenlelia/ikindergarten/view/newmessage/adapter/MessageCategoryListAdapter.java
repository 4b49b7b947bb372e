package com.fenlelia.ikindergarten.view.newmessage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newmessage.MessageItemBean;
import com.fenlelia.ikindergarten.global.Global;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one message row. Rows are recycled, so every visibility toggle below sets both the shown
 * and hidden state.
 */
public class MessageCategoryListAdapter extends BaseQuickAdapter<MessageItemBean, BaseViewHolder> {

    public MessageCategoryListAdapter(int layoutResId, List<MessageItemBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, MessageItemBean item) {
        // The same default icon is used while loading and on error, so a recycled row never keeps
        // the previous row's icon.
        Glide.with(Global.getInstance())
                .load(item.getIcon())
                .placeholder(R.mipmap.icon_message_defalut)
                .error(R.mipmap.icon_message_defalut)
                .into((ImageView) helper.getView(R.id.img_message_icon));

        helper.setText(R.id.tv_message_name, item.getTitle())
                .setText(R.id.tv_message_content, item.getMessage() )
                .setText(R.id.tv_message_source, "来源：" + item.getAccount_name())
                .setText(R.id.tv_message_date, "时间：" + item.getCreated_at());


        View view = helper.getView(R.id.ll_message_detail_container);

        // Only rows with is_info == 1 show the detail area and report taps on the card to the
        // item-child listener.
        if(item.getIs_info() == 1) {
            view.setVisibility(View.VISIBLE);

            helper.addOnClickListener(R.id.cv_msg_container);

            // Read and unread counts appear only when is_count is also 1.
            if(item.getIs_count() == 1) {
                helper.setVisible(R.id.ll_msg_read_container, true);

                helper.setText(R.id.tv_msg_read, "已读：" + item.getRead_count());
                helper.setText(R.id.tv_msg_unread, "未读：" + item.getUnread_count());
            } else {
                helper.setVisible(R.id.ll_msg_read_container, false);
            }

        } else {
            view.setVisibility(View.GONE);
        }

        // The unread dot shows for unread messages the user did not send. The fragment uses the
        // same rule to decide whether to report a message as read.
        if(item.getRead_state() == 0 && item.getIs_self()  != 1) {
            helper.setVisible(R.id.img_message_unread_flag, true);
        } else {
            helper.setVisible(R.id.img_message_unread_flag, false);
        }
    }
}
