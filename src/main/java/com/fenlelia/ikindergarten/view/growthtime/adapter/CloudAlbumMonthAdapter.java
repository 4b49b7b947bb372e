/*
 * Binds one row per album month: the month label, a count line, an inner grid built from that
 * month's loaded items, and a "查看更多" button that stays visible while fewer items are loaded than
 * the month's total. The inner grid's adapter is rebuilt on every bind from month.getList(). When
 * the owner appends a page to that list and notifies the row, the grid shows the new items and the
 * button check runs again. A click only hands the month label and the holder's current position to
 * EventBus subscribers; this adapter never fetches anything itself.
 */
package com.fenlelia.ikindergarten.view.growthtime.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumListBean;
import com.fenlelia.ikindergarten.bean.growthtime.PhotosItemPageEB;
import com.fenlelia.ikindergarten.bean.growthtime.VideoItemPageEB;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The months of the cloud album, each with the photos (three a line) or videos (two a line)
 * loaded so far. While a month has more than are shown, its "查看更多" posts a PhotosItemPageEB or
 * VideoItemPageEB with the month and its row, and the tab loads the next page into that row.
 */
public class CloudAlbumMonthAdapter extends RecyclerView.Adapter<CloudAlbumMonthAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is read on each bind and count, so a change the caller makes to it shows
     * once the caller notifies.
     */
    private List<CloudAlbumListBean.DataBean> months;
    /**
     * Chooses the grid's span (2 or 3), the inner adapter class, the count wording and which event
     * class a "查看更多" click posts.
     */
    private boolean video;

    /**
     * video picks the video rows; otherwise the rows hold photos. The list is kept, not copied.
     */
    public CloudAlbumMonthAdapter(Context context, List<CloudAlbumListBean.DataBean> months, boolean video) {
        mContext = context;
        this.months = months;
        this.video = video;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_album_month, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CloudAlbumListBean.DataBean month = months.get(position);
        holder.tv_month.setText(month.getMonth_ym());
        // With a total of 25, this reads "共25个视频" for videos and "共25张" for photos.
        holder.tv_count.setText(video ? "共" + month.getTotal() + "个视频" : "共" + month.getTotal() + "张");
        if (video) {
            // A fresh layout manager and inner adapter are set on each bind, because a recycled
            // holder may still hold the previous month's grid.
            holder.rc_month_items.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.rc_month_items.setAdapter(new CloudAlbumVideoAdapter(R.layout.item_cloud_album_video, month.getList()));
        } else {
            holder.rc_month_items.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rc_month_items.setAdapter(new CloudAlbumPhotoAdapter(mContext, R.layout.item_cloud_album_photo, month.getList()));
        }
        // A null list counts as none shown. With a total of 14 and 12 loaded, the button shows;
        // once all 14 are loaded, it hides.
        int shown = month.getList() == null ? 0 : month.getList().size();
        if (shown < month.getTotal()) {
            holder.tv_more.setVisibility(View.VISIBLE);
            holder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (video) {
                        // The position is read when the click happens, not when the row was bound,
                        // so shifted rows report where they are now. That value can be -1, and the
                        // photos fragment ignores positions outside its list.
                        EventBus.getDefault().post(new VideoItemPageEB(month.getMonth_ym(), holder.getAdapterPosition()));
                    } else {
                        EventBus.getDefault().post(new PhotosItemPageEB(month.getMonth_ym(), holder.getAdapterPosition()));
                    }
                }
            });
        } else {
            holder.tv_more.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from posting for a month it no longer
            // shows.
            holder.tv_more.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return months == null ? 0 : months.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month;
        TextView tv_count;
        RecyclerView rc_month_items;
        TextView tv_more;

        public ViewHolder(View view) {
            super(view);
            tv_month = view.findViewById(R.id.tv_month);
            tv_count = view.findViewById(R.id.tv_count);
            rc_month_items = view.findViewById(R.id.rc_month_items);
            // With nested scrolling off, the inner grid does not scroll on its own, and the outer
            // month list handles scrolling.
            rc_month_items.setNestedScrollingEnabled(false);
            tv_more = view.findViewById(R.id.tv_more);
        }
    }
}
