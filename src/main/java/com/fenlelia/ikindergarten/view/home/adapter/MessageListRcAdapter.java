/*
 * Shows messages in a RecyclerView, with an optional header view at position 0 and an optional
 * empty view used when the list is empty. Normal rows show title, body and creation time, plus an
 * unread dot for entries whose read_state is 0. setUnReadMsgState marks one entry read in the
 * backing list and triggers a full rebind, which hides that entry's dot. Clicks from every holder
 * go to one shared listener with the adapter position.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.home.MessageListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.LogUtils;

import java.util.List;

public class MessageListRcAdapter extends RecyclerView.Adapter<MessageListRcAdapter.ItemViewHolder> {

    private Context mContext;
    private View mHeaderView;
    private View mEmptyView;

    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_EMPTY = 3;

    private List<MessageListBean.DataBean.ListBean> list;

    private OnItemClickListener itemListener;

    /**
     * Records the list index most recently marked read by setUnReadMsgState; -1 until it is first
     * called.
     */
    private int currentPosition = -1;

    public MessageListRcAdapter(Context context) {

        mContext = context;
    }

    public void addHeaderView(View headerView) {

        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void setEmptyView(View emptyView) {

        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setData(List<MessageListBean.DataBean.ListBean> mData) {

        list = mData;
        notifyDataSetChanged();
    }

    /**
     * position is a list index, not an adapter position; with a header, a click at adapter
     * position 3 must be passed as 2. The change is written into the caller's own list object,
     * because setData keeps the reference it was given.
     */
    public void setUnReadMsgState(int position) {

        list.get(position).setRead_state(1);
        currentPosition = position;
        // A full rebind redraws the changed row without mapping the list index back to an adapter
        // position.
        notifyDataSetChanged();

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header and empty views are used as item views exactly as given; findViewById on them
        // returns null for row ids, which binding never reaches.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView, itemListener);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ItemViewHolder(mEmptyView, itemListener);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, parent, false);
        return new ItemViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        int layoutType = getItemViewType(position);

        if (layoutType == ITEM_TYPE_HEADER || layoutType == ITEM_TYPE_EMPTY) {

            return;
        }

        // The header shifts positions by one, so adapter position 1 reads list index 0.
        int realItemPosition = getRealItemPosition(position);
        String title = list.get(realItemPosition).getTitle();
        String content = list.get(realItemPosition).getMessage();
        String time = list.get(realItemPosition).getCreated_at();
        holder.tv_time.setText(time);
        holder.tv_title.setText(title);
        holder.tv_content.setText(content);

        int read_state = list.get(realItemPosition).getRead_state();

        // A read_state of 0 means unread and shows the dot; any other value hides it. Both
        // branches set visibility, so recycled rows never keep a stale dot.
        if (read_state == 0) {
            holder.im.setVisibility(View.VISIBLE);
            LogUtils.e("read_state==", read_state + "--显示红点");
        } else {
            holder.im.setVisibility(View.GONE);
            LogUtils.e("read_state==", read_state + "--隐藏红点");
        }
    }

    private int getRealItemPosition(int rawPosition) {

        return mHeaderView != null ? rawPosition - 1 : rawPosition;
    }

    @Override
    public int getItemCount() {
        // setData must have run first, since list.size() has no null check. With a header and 2
        // messages, the count is 3; with a header, an empty view and no messages, it is 2.
        int count = list.size();
        if (mEmptyView != null && count == 0) {
            count++;
        }
        return mHeaderView != null ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {

        // The header check comes before the empty check, so position 0 stays the header when the
        // list is empty.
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
        private TextView tv_content;
        private TextView tv_time;
        private LinearLayout view_layout;
        private ImageView im;


        public ItemViewHolder(View itemView, OnItemClickListener listener) {

            super(itemView);
            itemListener = listener;
            itemView.setOnClickListener(this);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            view_layout = itemView.findViewById(R.id.view_layout);
            im = itemView.findViewById(R.id.im);

        }

        @Override
        public void onClick(View v) {

            // The listener receives the adapter position, header included. It is captured when the
            // holder is created, so holders made before setOnItemClickListener keep the earlier
            // value.
            itemListener.onItemClick(v, getPosition());

        }
    }
}
