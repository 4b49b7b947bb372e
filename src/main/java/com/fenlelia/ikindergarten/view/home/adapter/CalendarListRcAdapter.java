/*
 * Shows calendar entries in a RecyclerView, with an optional header view at position 0 and an
 * optional empty view used when the list is empty. getItemCount and getItemViewType decide which
 * slots are header, empty or normal. onCreateViewHolder wraps the header or empty view as given,
 * or inflates an entry row. onBindViewHolder shifts the position past the header and fills in the
 * title and creation time. Clicks on any holder, header included, go to the one shared listener
 * with the adapter position.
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
import com.fenlelia.ikindergarten.bean.home.CalendarListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;

import java.util.List;

public class CalendarListRcAdapter extends RecyclerView.Adapter<CalendarListRcAdapter.ItemViewHolder> {

    private Context mContext;
    private View mHeaderView;
    private View mEmptyView;

    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_EMPTY = 3;

    private List<CalendarListBean.DataBean.ListBean> list;

    /**
     * Each holder captures this when it is created, so holders made before setOnItemClickListener
     * keep the earlier value.
     */
    private OnItemClickListener itemListener;

    public CalendarListRcAdapter(Context context) {

        mContext = context;
    }

    public void addHeaderView(View headerView) {

        mHeaderView = headerView;
        // Reporting an insertion at 0 moves every existing row down by one adapter position.
        notifyItemInserted(0);
    }

    public void setEmptyView(View emptyView) {

        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setData(List<CalendarListBean.DataBean.ListBean> mData) {

        list = mData;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_HEADER) {
            // The same header view instance backs this holder. Its findViewById lookups return
            // null for ids it lacks, which binding never touches because it returns early for this
            // type.
            return new ItemViewHolder(mHeaderView, itemListener);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ItemViewHolder(mEmptyView, itemListener);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_list, parent, false);
        return new ItemViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        int layoutType = getItemViewType(position);

        if (layoutType == ITEM_TYPE_HEADER || layoutType == ITEM_TYPE_EMPTY) {

            return;
        }

        // With a header, adapter position 1 maps to list index 0; without a header, positions and
        // indexes match.
        int realItemPosition = getRealItemPosition(position);
        String title = list.get(realItemPosition).getTitle();
        String time = list.get(realItemPosition).getCreated_at();

        holder.tv_title.setText(title);
        holder.tv_time.setText(time);

        // Only the last entry shows the bottom view. With 3 entries, index 2 shows it and indexes
        // 0 and 1 hide it; both branches set visibility, so a recycled holder never keeps a stale
        // state.
        if (realItemPosition == list.size()-1){

            holder.view_bottom.setVisibility(View.VISIBLE);
        }else{
            holder.view_bottom.setVisibility(View.GONE);
        }
    }

    private int getRealItemPosition(int rawPosition) {

        return mHeaderView != null ? rawPosition - 1 : rawPosition;
    }

    @Override
    public int getItemCount() {
        // setData must have run first, since list.size() has no null check. With a header, an
        // empty view and an empty list, the count is 0 + 1 + 1 = 2: header at 0, empty view at 1.
        // With a header and 3 entries, it is 4.
        int count = list.size();
        if (mEmptyView != null && count == 0) {
            count++;
        }
        return mHeaderView != null ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {

        // The header check comes first, so position 0 stays the header even when the list is
        // empty.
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

        private OnItemClickListener itemListener;

        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_time;
        private RelativeLayout view_bottom;
        private RelativeLayout view_top;


        public ItemViewHolder(View itemView, OnItemClickListener listener) {

            super(itemView);

            itemListener = listener;
            itemView.setOnClickListener(this);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            view_top = itemView.findViewById(R.id.view_top);

        }

        @Override
        public void onClick(View v) {
            // The position includes the header offset, so when a header is present the listener
            // must subtract one to index the list.
            itemListener.onItemClick(v, getPosition());
        }
    }
}
