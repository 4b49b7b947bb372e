/*
 * Builds a fixed menu of cells with no data list. Each cell's icon and label come from its index
 * and from whether UserManager reports the video monitoring permission as "1". With that
 * permission, a video cell sits at index 2 and the picture book and parent calendar cells move to
 * 3 and 4; without it, there are four cells. getItemCount and onBindViewHolder both read the
 * permission on every call, so after it changes the adapter needs a refresh to keep the count and
 * the cells in step.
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
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;

public class More2RcAdapter extends RecyclerView.Adapter<More2RcAdapter.ItemViewHolder> {

    private Context mContext;
    private View mHeaderView;
    private View mEmptyView;

    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_EMPTY = 3;

    /**
     * Each holder captures this at creation and calls it with the adapter position on click, so
     * holders made before setOnItemClickListener keep the earlier value.
     */
    private OnItemClickListener itemListener;

    public More2RcAdapter(Context context) {
        mContext = context;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // Inserting the header moves every menu cell up one adapter position.
        notifyItemInserted(0);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView, itemListener);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ItemViewHolder(mEmptyView, itemListener);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more, parent, false);
        return new ItemViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int layoutType = getItemViewType(position);

        if (layoutType == ITEM_TYPE_HEADER || layoutType == ITEM_TYPE_EMPTY) {

            return;
        }
        // Example: with a header, adapter position 3 gives index 2. That is the video cell when
        // the permission is "1" and the picture book cell otherwise.
        int realItemPosition = getRealItemPosition(position);

        LogUtils.e("onBindViewHolder--UserManager.getInstance().getShipinjiankongPermission()--", "" + UserManager.getInstance().getShipinjiankongPermission());
        // 有视频监控权限时多显示视频入口
        if ("1".equals(UserManager.getInstance().getShipinjiankongPermission())) {

            // Indexes 0 to 4 match the five cells that getItemCount allows when the permission is
            // "1".
            switch (realItemPosition) {
                case 0:
                    holder.icon.setBackgroundResource(R.mipmap.iv_home_payforlist);
                    holder.text.setText(R.string.more_pay_list);
                    break;
                case 1:
                    holder.icon.setBackgroundResource(R.mipmap.icon_attend_report);
                    holder.text.setText(R.string.more_attend_report);
                    break;
                case 2:
                    holder.icon.setBackgroundResource(R.mipmap.icon_home_video);
                    holder.text.setText(R.string.more_video);
                    break;
                case 3:
                    holder.icon.setBackgroundResource(R.mipmap.icon_picture_book);
                    holder.text.setText(R.string.more_english_book);
                    break;
                case 4:
                    holder.icon.setBackgroundResource(R.mipmap.icon_parent_calendar);
                    holder.text.setText(R.string.more_parent_calendar);
                    break;


            }
        } else {

            // Same order without the video cell: the picture book and calendar cells move up to
            // indexes 2 and 3.
            switch (realItemPosition) {
                case 0:
                    holder.icon.setBackgroundResource(R.mipmap.iv_home_payforlist);
                    holder.text.setText(R.string.more_pay_list);
                    break;
                case 1:
                    holder.icon.setBackgroundResource(R.mipmap.icon_attend_report);
                    holder.text.setText(R.string.more_attend_report);
                    break;
                case 2:
                    holder.icon.setBackgroundResource(R.mipmap.icon_picture_book);
                    holder.text.setText(R.string.more_english_book);
                    break;
                case 3:
                    holder.icon.setBackgroundResource(R.mipmap.icon_parent_calendar);
                    holder.text.setText(R.string.more_parent_calendar);
                    break;

            }
        }

    }

    private int getRealItemPosition(int rawPosition) {

        return mHeaderView != null ? rawPosition - 1 : rawPosition;
    }

    @Override
    public int getItemCount() {
        // The count is 5 menu cells with video permission "1" and 4 otherwise, plus one when a
        // header is set. With a header, positions from 1 map to indices from 0.
        int count = "1".equals(UserManager.getInstance().getShipinjiankongPermission()) ? 5 : 4;
        return mHeaderView != null ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the header has its own type; every other slot is bound as a menu cell by index.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }

        return ITEM_TYPE_NORMAL;
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener itemListener;

        private TextView text;
        private ImageView icon;


        public ItemViewHolder(View itemView, OnItemClickListener listener) {

            super(itemView);

            itemListener = listener;
            itemView.setOnClickListener(this);
            text = itemView.findViewById(R.id.text);
            icon = itemView.findViewById(R.id.icon);

        }

        @Override
        public void onClick(View v) {
            // The position counts the header, so a handler mapping it to a menu action must
            // subtract one when a header is present. It must also allow for the video cell
            // shifting indexes 2 to 4.
            itemListener.onItemClick(v, getPosition());
        }
    }
}
