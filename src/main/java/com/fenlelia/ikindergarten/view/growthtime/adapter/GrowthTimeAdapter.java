/*
 * Builds every timeline row from one layout and sets each part's visibility on every bind. The
 * parts are a secondary title when non-empty, a three-column photo grid when the media is not a
 * video and has URLs, a list-mode video player when the media is a video with a URL, a score line
 * for examination rows, and a delete button for the logged-in parent's own rows. The owner
 * supplies the list through setDatas and the delete callback through the setter. This adapter
 * never removes rows; it only reports the id, position and type. A tap on a row is routed by type
 * through openItem.
 */
package com.fenlelia.ikindergarten.view.growthtime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.DataMediaBean;
import com.fenlelia.ikindergarten.bean.growthtime.GroupDataItemBean;
import com.fenlelia.ikindergarten.http.UrlConfig;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordInfoActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Rows of the growth timeline (and of the evaluation records, which are timeline rows of one
 * type). Each row shows its date and the child's age then, who posted it and when, the title and
 * what the type carries: photos, a video or an examination score. Evaluation, examination, report
 * and life record rows open their own page; a row the parent posted can be deleted.
 */
public class GrowthTimeAdapter extends RecyclerView.Adapter<GrowthTimeAdapter.ViewHolder> {

    /**
     * Row types: 1 photos, 2 video, 3 a child's work (as sent when publishing), then the rows the
     * school adds: 4 evaluation, 5 examination, 6 growth report, 7 life record.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_WORK = 3;
    public static final int TYPE_EVALUATION = 4;
    public static final int TYPE_EXAMINATION = 5;
    public static final int TYPE_REPORT = 6;
    public static final int TYPE_LIFE = 7;

    /**
     * Account type of a parent; only a parent's own rows offer delete.
     */
    private static final int ACCOUNT_TYPE_PARENT = 2;

    private Context mContext;
    /**
     * Starts empty so getItemCount is 0 before setDatas; passing null to setDatas also gives 0
     * rows.
     */
    private List<GroupDataItemBean> datas = new ArrayList<>();
    /**
     * May stay null; the delete click checks it before calling.
     */
    private OnGrowthTimeItemClickListener onGrowthTimeItemClickListener;

    public GrowthTimeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, so changes made to it show after notifyDataSetChanged.
     */
    public void setDatas(List<GroupDataItemBean> datas) {
        this.datas = datas;
    }

    public void setOnGrowthTimeItemClickListener(OnGrowthTimeItemClickListener onGrowthTimeItemClickListener) {
        this.onGrowthTimeItemClickListener = onGrowthTimeItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_growth_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupDataItemBean item = datas.get(position);
        holder.tv_date.setText(item.getDate_nd());
        holder.tv_age.setText(item.getAge());
        holder.tv_account_name.setText(item.getAccount_name());
        holder.tv_created_at.setText(item.getCreated_at());
        holder.tv_title.setText(item.getTitle());
        // A null or empty secondary title hides the line, so a recycled holder does not keep
        // another row's text.
        if (TextUtils.isEmpty(item.getSecondary_title())) {
            holder.tv_secondary_title.setVisibility(View.GONE);
        } else {
            holder.tv_secondary_title.setVisibility(View.VISIBLE);
            holder.tv_secondary_title.setText(item.getSecondary_title());
        }

        // Every part is set on each bind, because holders are recycled between row types.
        bindPhotos(holder, item.getData_media());
        bindVideo(holder, item);
        // The score shows only for type 5 rows that carry an examination; a score of 88 reads
        // "得分：88".
        if (item.getType() == TYPE_EXAMINATION && item.getExamination() != null) {
            holder.tv_score.setVisibility(View.VISIBLE);
            holder.tv_score.setText("得分：" + item.getExamination().getScore());
        } else {
            holder.tv_score.setVisibility(View.GONE);
        }

        // Both checks must hold: the row's account id equals the logged-in member id, and the
        // account type is the parent type 2. A row with the same id but another account type gets
        // no delete button.
        if (item.getAccount_id() == UserManager.getInstance().getMember_id() && item.getAccount_type() == ACCOUNT_TYPE_PARENT) {
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGrowthTimeItemClickListener != null) {
                        // The id is passed as a string, and the position is read at click time, so
                        // it matches the row's current place in the list.
                        onGrowthTimeItemClickListener.onDeleteClick(item.getId() + "", holder.getAdapterPosition(), item.getType());
                    }
                }
            });
        } else {
            holder.tv_delete.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from deleting a row it no longer
            // shows.
            holder.tv_delete.setOnClickListener(null);
        }

        // Set on every row. openItem does nothing for types 1 to 3 and for any unknown type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openItem(item);
            }
        });
    }

    private void bindPhotos(ViewHolder holder, DataMediaBean media) {
        // A new list is made on each bind, and the pager listener captures it, so a tap opens this
        // row's photos only.
        final List<String> urls = new ArrayList<>();
        // img_type 2 marks video media, so its img_url is ignored. For example, img_type 1 with
        // three URLs gives a grid of three.
        if (media != null && media.getImg_type() != TYPE_VIDEO && media.getImg_url() != null) {
            urls.addAll(media.getImg_url());
        }
        if (urls.size() > 0) {
            holder.rc_photos.setVisibility(View.VISIBLE);
            // The adapter is new on each bind, while the three-column layout manager is set once
            // in the holder.
            GrowthTimePhotoAdapter photoAdapter = new GrowthTimePhotoAdapter(R.layout.item_growth_time_photo, urls);
            photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, urls, position, size);
                }
            });
            holder.rc_photos.setAdapter(photoAdapter);
        } else {
            holder.rc_photos.setVisibility(View.GONE);
        }
    }

    private void bindVideo(ViewHolder holder, GroupDataItemBean item) {
        DataMediaBean media = item.getData_media();
        // The player shows only for img_type 2 with a non-empty video URL. The row title becomes
        // the player title and video_img becomes its thumbnail.
        if (media != null && media.getImg_type() == TYPE_VIDEO && !TextUtils.isEmpty(media.getVideo_url())) {
            holder.video_player.setVisibility(View.VISIBLE);
            holder.video_player.setUp(media.getVideo_url(), JCVideoPlayer.SCREEN_LAYOUT_LIST, item.getTitle());
            Glide.with(mContext).load(media.getVideo_img()).into(holder.video_player.thumbImageView);
        } else {
            holder.video_player.setVisibility(View.GONE);
        }
    }

    /**
     * Rows the school adds open their page; photo, video and work rows have nothing more to open.
     */
    private void openItem(GroupDataItemBean item) {
        switch (item.getType()) {
            case TYPE_EVALUATION:
                // Evaluation rows pass two zeros and the row's data_id.
                EvaluationTopicInfoActivity.startEvaluationTopicInfoActivity(mContext, 0, 0, item.getData_id());
                break;
            case TYPE_EXAMINATION:
                // Examination rows open the whole examination list, not just this row's
                // examination.
                mContext.startActivity(new Intent(mContext, ExaminationListActivity.class));
                break;
            case TYPE_REPORT:
                // The report page URL is H5_HOST followed by the report path, with the member id
                // as a string and the row's sid and data_id.
                GrowthReportH5Activity.startGrowthReportH5Activity(mContext, UrlConfig.H5_HOST + UrlConfig.growth_report_h5_index, UserManager.getInstance().getMember_id() + "", item.getSid(), item.getData_id());
                break;
            case TYPE_LIFE:
                // Life record rows pass the data_id, a null and the sid as a string.
                LifeRecordInfoActivity.startLifeRecordInfoActivity(mContext, item.getData_id(), null, item.getSid() + "");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_age;
        TextView tv_account_name;
        TextView tv_created_at;
        TextView tv_title;
        TextView tv_secondary_title;
        RecyclerView rc_photos;
        JCVideoPlayerStandard video_player;
        TextView tv_score;
        TextView tv_delete;

        public ViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_age = view.findViewById(R.id.tv_age);
            tv_account_name = view.findViewById(R.id.tv_account_name);
            tv_created_at = view.findViewById(R.id.tv_created_at);
            tv_title = view.findViewById(R.id.tv_title);
            tv_secondary_title = view.findViewById(R.id.tv_secondary_title);
            rc_photos = view.findViewById(R.id.rc_photos);
            // The photo grid does not scroll on its own, so the outer timeline scrolls as one
            // list.
            rc_photos.setNestedScrollingEnabled(false);
            // Three columns, set once per holder, because only the grid's adapter changes between
            // binds.
            rc_photos.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            video_player = view.findViewById(R.id.video_player);
            tv_score = view.findViewById(R.id.tv_score);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Callback for the delete button of a row: the row's id, its position in the list and its type.
     */
    public interface OnGrowthTimeItemClickListener {
        /**
         * group_id is the row's id as a string; type lets the receiver tell the row kinds apart.
         */
        void onDeleteClick(String group_id, int position, int type);
    }
}
