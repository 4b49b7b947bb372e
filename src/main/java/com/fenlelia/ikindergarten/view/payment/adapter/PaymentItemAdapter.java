package com.fenlelia.ikindergarten.view.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.SelectPaymentTypeBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;

import java.util.List;

/**
 * 支付宝微信项适配器
 */

public class PaymentItemAdapter extends RecyclerView.Adapter<PaymentItemAdapter.ItemViewHolder> {
    /**
     * Starts at 0, so the first payment method is drawn as selected before any click.
     */
    private int checkItemPosition = 0;
    private OnItemClickListener itemListener;
    List<GetPaymentListBean.DataBean.PaymentListBean> dataList;
    /**
     * A single shared bean that getCurrentData updates in place and hands back, so callers all see
     * the last selection.
     */
    SelectPaymentTypeBean selectPaymentTypeBean = SelectPaymentTypeBean.getInstant();

    private Context mContext;

    public PaymentItemAdapter(Context context) {
        this.mContext = context;
    }


    public void setData(List<GetPaymentListBean.DataBean.PaymentListBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        // The listener is captured when the holder is created. A listener set later reaches only
        // holders created after that point.
        ItemViewHolder vh = new ItemViewHolder(view, this.itemListener);
        return vh;
    }

    /**
     * Moves the highlight to currentPosition and copies that item's type id and name into the
     * shared bean. It then redraws every row so that the old highlight clears. An index outside
     * dataList throws.
     */
    public SelectPaymentTypeBean getCurrentData(int currentPosition) {
        checkItemPosition = currentPosition;
        GetPaymentListBean.DataBean.PaymentListBean paymentListBean= dataList.get(currentPosition);
        selectPaymentTypeBean.setTypeId(paymentListBean.getType_id());
        selectPaymentTypeBean.setTypeName(paymentListBean.getType_name());
        notifyDataSetChanged();
        return selectPaymentTypeBean;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        int payType_id = dataList.get(position).getType_id();
        String payType_name = dataList.get(position).getType_name();
        String decription = dataList.get(position).getDescription();
        holder.tv_payment_name.setText(payType_name);
        holder.tv_payment_content.setText(decription);
        // Type 1 shows the WeChat icon and type 2 the Alipay icon. Other ids leave whatever icon
        // the recycled holder last had.
        switch (payType_id){
            case 1:
                //微信
                holder.im_payment.setBackgroundResource(R.mipmap.icon_wechat);
                break;
            case 2:
                //支付宝
                holder.im_payment.setBackgroundResource(R.mipmap.icon_alipay);
                break;
        }
        // Only the row equal to checkItemPosition gets the red name and the selected mark, and
        // every other row is reset to the plain colour and the unselected mark.
        if (checkItemPosition == position) {
            holder.tv_payment_name.setTextColor(mContext.getResources().getColor(R.color.red_login_990000));
            holder.im_selected.setBackgroundResource(R.mipmap.pay_selected);
        } else {
            holder.tv_payment_name.setTextColor(mContext.getResources().getColor(R.color.public_text3));
            holder.im_selected.setBackgroundResource(R.mipmap.pay_unselected);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from before setData gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * 重写ViewHolder,实现OnClickListener
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout click_view;
        TextView tv_payment_name;
        TextView tv_payment_content;
        ImageView im_selected;
        ImageView im_payment;
        // 点击事件监听
        private OnItemClickListener itemListener;

        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);

            // 添加点击监听
            itemView.setOnClickListener(this);
            this.itemListener = itemListener;
            click_view = itemView.findViewById(R.id.click_view);
            tv_payment_name = itemView.findViewById(R.id.tv_payment_name);
            tv_payment_content = itemView.findViewById(R.id.tv_payment_content);
            im_selected = itemView.findViewById(R.id.im_selected);
            im_payment = itemView.findViewById(R.id.im_payment);

        }

        @Override
        public void onClick(View v) {
            // Passes the adapter position to the listener. A click throws NullPointerException if
            // no listener had been set when this holder was created.
            itemListener.onItemClick(v, getPosition());
        }
    }

}
