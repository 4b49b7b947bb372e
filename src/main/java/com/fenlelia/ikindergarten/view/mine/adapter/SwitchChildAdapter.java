/*
 * Lists a user's children as cards with name, school, class and head image, and highlights one
 * card with a select icon and a red rounded border. setData fills the list and setCheckItem
 * records a tapped position; both redraw every row. onBindViewHolder highlights the row at that
 * position. While no position has been recorded, it highlights the row whose is_current is 1
 * instead. Taps go to an OnItemClickListener along with the row position. Each holder receives
 * that listener when it is created, so setOnItemClickListener has to be called before the list
 * first creates its rows.
 */
package com.fenlelia.ikindergarten.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.PicassoUtils;

import java.util.List;

public class SwitchChildAdapter extends RecyclerView.Adapter<SwitchChildAdapter.ItemViewHolder> {
    List<AllChildBean.DataBean.StudentsDetailBean> dataList;

    private Context mContext;
    /**
     * -1 means no row has been picked yet, which lets the is_current fallback in onBindViewHolder
     * choose the highlighted row.
     */
    private int checkItemPosition = -1;

    private OnItemClickListener itemListener;

    public SwitchChildAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setData(List<AllChildBean.DataBean.StudentsDetailBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public SwitchChildAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_child_page, parent, false);
        // The listener held at this moment is passed into the holder; calling
        // setOnItemClickListener later does not reach holders that already exist.
        return new SwitchChildAdapter.ItemViewHolder(itemView, itemListener);
    }

    @Override
    public void onBindViewHolder(SwitchChildAdapter.ItemViewHolder holder, int position) {

        String child_name = dataList.get(position).getName();
        String headimgurl = dataList.get(position).getImg_url();
        String school_name = dataList.get(position).getSchool_name();
        String class_name = dataList.get(position).getClass_name();
        int is_current = dataList.get(position).getIs_current();
        holder.tv_child_name.setText(child_name);
        holder.tv_class_name.setText(class_name);
        holder.tv_school_name.setText(school_name);
        // A null or empty URL shows only the default girl head image; otherwise the URL is passed
        // along with that same default image.
        if (!TextUtils.isEmpty(headimgurl)){
            PicassoUtils.showBaseImage(mContext, R.mipmap.icon_default_head_girl_rec, headimgurl, holder.child_head);
        }else {
            PicassoUtils.showBaseImage(mContext, R.mipmap.icon_default_head_girl_rec, holder.child_head);
        }
        // Example: after setCheckItem(2), only row 2 is highlighted, even if row 0 has is_current
        // 1. Before any setCheckItem call, this test fails for every row, and only rows with
        // is_current 1 are highlighted by the check below.
        if (checkItemPosition == position) {
            holder.im_selected.setImageResource(R.mipmap.icon_select_child);
            holder.switch_click.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radius10_border_red));
        } else {
            holder.im_selected.setImageResource(R.mipmap.icon_unselect_child);
            holder.switch_click.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_border));
        }
        // While no row is picked, is_current 1 marks the child currently in use: select icon plus
        // the red rounded border.
        if (checkItemPosition == -1 && is_current ==1){
            holder.im_selected.setImageResource(R.mipmap.icon_select_child);
            holder.switch_click.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radius10_border_red));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData.
        return dataList != null ? dataList.size() : 0;
    }

    //注册点击事件
    public void setOnItemClickListener(OnItemClickListener itemListener) {
        // Only holders created after this call receive the listener, because each holder keeps its
        // own copy.
        this.itemListener = itemListener;
    }


    /**
     * Holds the card's child views and forwards taps on the whole card to the listener it was
     * given at creation.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener itemListener;
        TextView tv_child_name;
        TextView tv_school_name;
        TextView tv_class_name;
        ImageView im_selected;
        LinearLayout switch_click;
        ImageView child_head;
        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);
            this.itemListener=itemListener;
            // The click listener goes on the root item view, so a tap anywhere on the card counts,
            // not just on switch_click.
            itemView.setOnClickListener(this);
            switch_click = itemView.findViewById(R.id.switch_click);
            tv_child_name = (TextView) itemView.findViewById(R.id.tv_child_name);
            tv_school_name = itemView.findViewById(R.id.tv_school_name);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            im_selected = (ImageView)itemView.findViewById(R.id.im_selected);
            child_head = itemView.findViewById(R.id.child_head);

        }
        @Override
        public void onClick(View v) {
            // Passes the tapped view and the holder's position at tap time to the stored listener.
            itemListener.onItemClick(v,getPosition());
        }

    }
}
