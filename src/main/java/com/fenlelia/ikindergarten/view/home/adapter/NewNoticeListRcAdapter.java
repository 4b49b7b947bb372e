/*
 * Lists notices, each showing a title and a creation date, with an optional header view first and
 * an optional empty view when there is no data. setData keeps the caller's list and refreshes
 * everything. getItemCount, getItemViewType and onBindViewHolder read that list directly, so
 * setData has to come before the RecyclerView asks for a count. The header shifts every data row
 * down by one through getRealItemPosition, and clicks reach the listener with the raw adapter
 * position.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.NewNoticeListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

/**
 * 新的通知列表
 */

public class NewNoticeListRcAdapter extends RecyclerView.Adapter<NewNoticeListRcAdapter.ItemViewHolder> {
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
     * Handed to each holder when it is created, so setOnItemClickListener must run before holders
     * exist.
     */
    private OnItemClickListener itemListener;
    /**
     * Kept by reference; later edits the caller makes to this list appear only after a notify
     * call.
     */
    private List<NewNoticeListBean.DataBean.ListBean> list;

    public NewNoticeListRcAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置顶部控件
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        // Announces the new first row so the data rows below move down by one.
        notifyItemInserted(0);
    }

    /**
     * 设置无数据显示view
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        // A full refresh is used because the empty view can add or remove a row, depending on
        // whether the list is empty.
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setData(List<NewNoticeListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView, itemListener);
        } else if (viewType == ITEM_TYPE_EMPTY){
            // The empty view shares the holder type and is never bound.
            return new ItemViewHolder(mEmptyView, itemListener);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_list, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view, itemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (getItemViewType(position) == ITEM_TYPE_HEADER || itemViewType == ITEM_TYPE_EMPTY) {
            return;
        }
        // With a header and three notices, positions 1, 2 and 3 map to list indexes 0, 1 and 2.
        int realPos = getRealItemPosition(position);
        String title = list.get(realPos).getTitle();
        long timeCreate = list.get(realPos).getCreated_at();

        holder.tv_title.setText(title);
        // created_at is multiplied by 1000, treating it as seconds and turning it into
        // milliseconds, then formatted as year-month-day; the product is a long, so it stays in
        // range.
        String formatData_create = TimeUtil.formatData("yyyy-MM-dd", timeCreate * 1000);
        holder.tv_time.setText(formatData_create);

        // Only the last notice shows view_bottom. The else branch matters because a recycled
        // holder may still have it visible from an earlier bind; with three notices only realPos 2
        // shows it.
        if (realPos == list.size() -1) {
            holder.view_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.view_bottom.setVisibility(View.GONE);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout view_top;
        private RelativeLayout view_bottom;
        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_time;
        private OnItemClickListener itemListener;

        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;
            itemView.setOnClickListener(this);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            view_bottom = (RelativeLayout) itemView.findViewById(R.id.view_bottom);
            view_top = (RelativeLayout) itemView.findViewById(R.id.view_top);
        }

        @Override
        public void onClick(View v) {
            // Uses the adapter position, which includes the header.
            itemListener.onItemClick(v, getPosition());
        }
    }

    private int getRealItemPosition(int position) {
        if (null != mHeaderView) {
            return position - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // With an empty list, an empty view and a header, the count goes 0, then 1, then 2: the
        // header at 0 and the empty view at 1. Five notices and a header give 6.
        int count = list.size();
        count = (mEmptyView != null && count == 0) ? count + 1 : count;//当数据为空时候，总数加1
        count = (mHeaderView == null) ? count : count + 1;//顶部预留位置，总数加1
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isHeader = mHeaderView != null && position == 0;
        // While the list is empty, every non-header position has the empty type, and the count
        // above leaves exactly one such position.
        boolean isEmpty = mEmptyView != null && list.size() == 0;//为空时候 ，显示空布局
        return isHeader ? ITEM_TYPE_HEADER : isEmpty ? ITEM_TYPE_EMPTY : ITEM_TYPE_NORMAL;
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
