/*
 * Backs a RecyclerView list of teaching-plan entries that can have an optional header row at
 * position 0 and an optional placeholder row when the list is empty. getItemCount and
 * getItemViewType both read the same header, placeholder and list state to decide how many rows
 * exist and which kind each one is. onCreateViewHolder inflates a new layout only for data rows
 * and reuses the stored views for the other two kinds. onBindViewHolder maps each adapter position
 * back to a list index. A tapped row reaches the listener through its holder.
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
import com.fenlelia.ikindergarten.bean.home.TeachPlanBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;

import java.util.List;

public class TeachPlanRcAdapter extends RecyclerView.Adapter<TeachPlanRcAdapter.ItemViewHolder> {

    private Context mContext;

    /**
     * The three view-type values are compared only in getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so within this class they only need to be distinct.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_EMPTY = 3; // 暂无数据项
    /**
     * Both optional views are supplied from outside and handed unchanged to a holder; while one is
     * null, no row is counted for it.
     */
    private View mHeaderView;
    private View mEmptyView;//缺省页

    /**
     * 加载数据
     */
    private List<TeachPlanBean.DataBean.LessonPalnMsgBean> list;

    /**
     * Each holder copies this listener when it is created, so a listener set after holders exist
     * reaches only holders created afterwards.
     */
    private OnItemClickListener itemListener;

    public TeachPlanRcAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * notifyItemInserted(0) tells RecyclerView that every existing row moved down by one, which
     * matches the +1 in getItemCount and the -1 in getRealItemPosition.
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }


    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, not copied. getItemCount calls list.size(), so this must run
     * before the RecyclerView first asks for the count.
     */
    public void setData(List<TeachPlanBean.DataBean.LessonPalnMsgBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and placeholder rows reuse the single stored View instead of inflating one, so
        // each of them backs one holder.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView, itemListener);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ItemViewHolder(mEmptyView, itemListener);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_teach_plan, parent, false);
        return new ItemViewHolder(v, itemListener);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and placeholder rows have no data to bind.
        if (viewType == ITEM_TYPE_HEADER || viewType == ITEM_TYPE_EMPTY) {
            return;
        } else {
            //如果有头部刷新，条目下标减少1
            position = getRealItemPosition(position);
            // With a header present, adapter position 3 reads list index 2.
            String title = list.get(position).getHeader();
            String time = list.get(position).getView_created_at();
            String name = list.get(position).getTeacher_name();
            holder.tv_name.setText(name);
            holder.tv_title.setText(title);
            holder.tv_time.setText(time);
            // Only the last data row shows view_bottom. Every other row sets it to GONE
            // explicitly, because a recycled holder may still have it VISIBLE from an earlier
            // bind.
            if (position == (list.size() - 1)) {
                holder.view_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.view_bottom.setVisibility(View.GONE);

            }
        }
    }

    // 操作下标为0的item时 -1，返回实际数据的下标
    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    /**
     * Worked counts: 5 items plus a header give 6. An empty list with both a placeholder view and
     * a header gives 2, with the header at 0 and the placeholder at 1. An empty list with no
     * placeholder view gives 0, or 1 if there is a header.
     */
    @Override
    public int getItemCount() {
        int listSize = list.size();
        if (mEmptyView != null) {
            if (listSize == 0) {
                listSize = listSize + 1;
            }
        }
        if (mHeaderView != null) {
            listSize += 1;
        }
        return listSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 stays the header even when the list is
        // empty. When the list is empty and a placeholder view is set, every other position
        // becomes the placeholder row.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (mEmptyView != null && list.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }
    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title, tv_name, tv_time;
        private RelativeLayout view_bottom, view_top;
        private OnItemClickListener itemListener;

        /**
         * findViewById returns null for ids that the header or placeholder view lacks. Those
         * holders are never bound, so their null fields are never touched.
         */
        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;
            itemView.setOnClickListener(this);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            view_top = itemView.findViewById(R.id.view_top);
        }

        @Override
        public void onClick(View v) {
            // The position passed on is the holder's adapter position, which still includes the
            // header offset.
            itemListener.onItemClick(v, getPosition());
        }
    }

}
