/*
 * Shows school news rows in a RecyclerView, with an optional header row at position 0 and an
 * optional empty-state row when the list is empty. getItemCount and getItemViewType set how many
 * rows there are and which kind each is. onCreateViewHolder reuses the given header and empty
 * views as they are and inflates item_teach_plan for normal rows. onBindViewHolder fills only
 * normal rows, after shifting the position past the header. Every holder forwards clicks on its
 * root view to the listener that was set when the holder was made.
 */
package com.fenlelia.ikindergarten.view.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.news.SchoolNewsListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;

import java.util.List;

/**
 * 学校新闻适配器
 */
public class SchoolNewsRcAdapter extends RecyclerView.Adapter<SchoolNewsRcAdapter.ItemViewHolder> {

    private Context mContext;
    private List<SchoolNewsListBean.DataBean.ListBean> list;
    private OnItemClickListener itemListener;
    /**
     * Item view-type codes. getItemViewType returns them and onCreateViewHolder and
     * onBindViewHolder compare against them.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_EMPTY = 3;
    private View mEmptyView;
    private View mHeaderView;

    public SchoolNewsRcAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only one header is kept. Calling this again replaces the view that is stored.
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void setEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
        notifyDataSetChanged();
    }

    /**
     * getItemCount and getItemViewType call list.size(), so this must be given a non-null list
     * before the adapter is counted.
     */
    public void setData(List<SchoolNewsListBean.DataBean.ListBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // Header and empty views have none of the row ids, so their holder's text fields are
            // null. onBindViewHolder returns early for them and never touches those fields.
            return new ItemViewHolder(mHeaderView, itemListener);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            return new ItemViewHolder(mEmptyView, itemListener);
        } else {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_teach_plan, parent, false);
            return new ItemViewHolder(item, itemListener);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_HEADER) {
            return;
        } else if (type == ITEM_TYPE_EMPTY) {
            return;
        }
        // Converts an adapter position to a list index. With a header, adapter position 3 becomes
        // index 2.
        int pos = getRealItemPosition(position);
        String title = list.get(pos).getTitle();
        String time = list.get(pos).getCreated_at();
        String name = list.get(pos).getCzrm();
        holder.tv_name.setText(name);
        holder.tv_title.setText(title);
        holder.tv_time.setText(time);

        // Only the last data row shows view_bottom. For a 4-item list that is index 3, which is
        // adapter position 4 when there is a header.
        if (pos == list.size() - 1) {
            holder.view_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.view_bottom.setVisibility(View.GONE);
        }
    }

    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // Header plus empty list with an empty view gives 0+1+1=2 rows. Header plus 5 items gives
        // 6 rows. No header and no empty view with an empty list gives 0.
        int count = list.size();
        if (null != mEmptyView && count == 0) {
            //if mEmptyView is showable, always item count is 1
            count++;
        }
        if (mHeaderView != null) {
            //if mHeaderView showing , always show mHeaderView
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. With both a header and an empty state, position 0 is the
        // header and position 1 is the empty row.
        if (mHeaderView != null && position == 0) {
            //if mHeaderView is not null, header item is in first position
            return ITEM_TYPE_HEADER;
        }
        if (null != mEmptyView && list.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }


    /**
     * Holders capture the listener when they are created, so set it before rows are built. A
     * holder made earlier keeps a null listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_time;
        private RelativeLayout view_bottom;
        private RelativeLayout view_top;
        private OnItemClickListener itemListener;

        public ItemViewHolder(View view, OnItemClickListener listener) {
            super(view);
            itemListener = listener;
            view.setOnClickListener(this);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            view_bottom = (RelativeLayout) view.findViewById(R.id.view_bottom);
            view_top = (RelativeLayout) view.findViewById(R.id.view_top);
        }

        /**
         * The position passed is the holder's position in the adapter, which counts the header
         * row. It is not a list index.
         */
        @Override
        public void onClick(View view) {
            itemListener.onItemClick(view, getPosition());
        }
    }
}
