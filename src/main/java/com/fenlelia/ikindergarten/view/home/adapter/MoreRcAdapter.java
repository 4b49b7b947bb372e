/*
 * Shows a fixed list of eleven entries, each an icon and a label, with an optional header view in
 * front of them. getItemCount, getItemViewType and getRealItemPosition all read mHeaderView. Once
 * addHeaderView is called, position 0 becomes the header and every other position is shifted down
 * by one before onBindViewHolder picks an entry. Each holder, the header's included, passes clicks
 * to the listener it was given at creation, along with its adapter position, so that position
 * counts the header.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;

public class MoreRcAdapter extends RecyclerView.Adapter<MoreRcAdapter.ItemViewHolder> {
    /**
     * Used only to get a LayoutInflater for the entry layout.
     */
    private Context mContext;
    //头部添加View 类型
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    //添加头部view
    private View mHeaderView;
    //头部状态不显示时，添加空布局
    private View mEmptyView;
    private int ITEM_TYPE_EMPTY = 3;
    /**
     * Copied into each ItemViewHolder as it is created, so it has to be set before the
     * RecyclerView builds its holders; holders built earlier keep whatever value they received.
     */
    private OnItemClickListener itemListener;

    public MoreRcAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置顶部控件
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        // Reports one row inserted at the top, which matches the count going from 11 to 12.
        notifyItemInserted(0);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // The header is wrapped in the same holder type; its text and icon lookups run against
            // the header view, but onBindViewHolder returns before touching them.
            return new ItemViewHolder(mHeaderView, itemListener);
        } else if (viewType == ITEM_TYPE_EMPTY){
            return new ItemViewHolder(mEmptyView, itemListener);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view, itemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The header is never bound here; its content is whatever the caller put into the view.
        if (getItemViewType(position) == ITEM_TYPE_HEADER || itemViewType == ITEM_TYPE_EMPTY) {
            return;
        }

        // With a header, position 1 becomes entry 0; for example position 5 gives realPos 4, the
        // class notice entry.
        int realPos = getRealItemPosition(position);
        // Each realPos from 0 to 10 selects a fixed icon and label, so the case order is the order
        // shown on screen; cases 8 and 9 set literal text instead of string resources.
        switch (realPos) {
            case 0:
                holder.icon.setBackgroundResource(R.mipmap.iv_home_growtime);
                holder.text.setText(R.string.more_my_growntime);
                break;
            case 1:
                holder.icon.setBackgroundResource(R.mipmap.attendance_management);
                holder.text.setText(R.string.more_attendance_leave);
                break;
            case 2:
                holder.icon.setBackgroundResource(R.mipmap.iv_home_teachplan);
                holder.text.setText(R.string.more_teach_plan);
                break;
            case 3:
                holder.icon.setBackgroundResource(R.mipmap.iv_home_schoolcook);
                holder.text.setText(R.string.more_school_recipes);
                break;
            case 4:
                holder.icon.setBackgroundResource(R.mipmap.iv_home_class_notice);
                holder.text.setText(R.string.more_class_notice);
                break;
            case 5:
                holder.icon.setBackgroundResource(R.mipmap.icon_more_red_notice);
                holder.text.setText(R.string.more_school_notice);
                break;
            case 6:
                holder.icon.setBackgroundResource(R.mipmap.icon_school_news);
                holder.text.setText(R.string.more_school_news);
                break;
            case 7:
                holder.icon.setBackgroundResource(R.mipmap.iv_home_schoolweb);
                holder.text.setText(R.string.more_school_web);
                break;
            case 8:
                holder.icon.setBackgroundResource(R.mipmap.iv_logo_wormhole);
                holder.text.setText("家庭学习");
                break;
            case 9:
                holder.icon.setBackgroundResource(R.mipmap.iv_parent_class);
                holder.text.setText("家长课堂");
                break;
            case 10:
                holder.icon.setBackgroundResource(R.mipmap.icon_wormhole_shop);
                holder.text.setText(R.string.wormhole_shop);
                break;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView text;
        private ImageView icon;
        private OnItemClickListener itemListener;

        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;
            itemView.setOnClickListener(this);
            text = (TextView) itemView.findViewById(R.id.text);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }

        @Override
        public void onClick(View v) {
            // The reported position includes the header, so with a header the first entry reports
            // 1, not 0.
            itemListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Subtracts one when a header exists; only meaningful for non-header positions, because header
     * position 0 would map to -1.
     */
    private int getRealItemPosition(int position) {
        if (null != mHeaderView) {
            return position - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // Eleven fixed rows, plus one for the header, gives 12 once a header is set.
        int count = 11;
        count = (mHeaderView == null) ? count : count + 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only after addHeaderView has set a view.
        boolean isHeader = mHeaderView != null && position == 0;
        return isHeader ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;

    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
