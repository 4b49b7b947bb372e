/*
 * Renders the class-circle feed. setDatas copies rows into the adapter's own list, which getDatas
 * exposes for in-place edits. onBindViewHolder fills each row: author, time and text, then either
 * a photo grid (img_type 1) or a video cover (img_type 2), the like label, liker names and comment
 * lines. Delete, like and comment taps go to the registered listener with the current user's ids
 * and the row's live position; with no listener set, those taps do nothing.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleItemBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DataZanBean;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.AllPhotosActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.VideoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级圈动态列表：作者、时间、文字、照片宫格（最多 9 张，更多时可看全部）或视频、点赞、评论、删除（只有
 * 自己的动态）。点赞、评论、删除交给 OnClassCircleItemClickListener。
 */
public class NewClassCircleAdapter extends RecyclerView.Adapter<NewClassCircleAdapter.CircleViewHolder> {

    /**
     * Cap on grid cells; 9 photos fill a 3 by 3 grid.
     */
    private static final int MAX_GRID_PHOTOS = 9;

    private Context context;
    /**
     * Never null; starts empty and is only cleared and refilled by setDatas.
     */
    private List<ClassCircleItemBean> datas = new ArrayList<>();
    /**
     * Optional; every click handler checks it for null before calling.
     */
    private OnClassCircleItemClickListener onClassCircleItemClickListener;

    public NewClassCircleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; the list handed in is copied.
     */
    public void setDatas(List<ClassCircleItemBean> datas) {
        // Clearing first makes this a full replacement; no notify is issued, so the caller must
        // trigger the redraw.
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * The adapter's own list: changes to it show after a notify call.
     */
    public List<ClassCircleItemBean> getDatas() {
        return datas;
    }

    public void setOnClassCircleItemClickListener(OnClassCircleItemClickListener onClassCircleItemClickListener) {
        this.onClassCircleItemClickListener = onClassCircleItemClickListener;
    }

    @NonNull
    @Override
    public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_class_circle, parent, false);
        return new CircleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleViewHolder holder, int position) {
        ClassCircleItemBean item = datas.get(position);
        // The current user's ids are read on every bind, so rows follow a change of logged-in
        // member or student after a redraw.
        int memberId = UserManager.getInstance().getMember_id();
        int studentId = UserManager.getInstance().getStudent_id();

        Glide.with(context)
                .load(item.getAccount_img())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(holder.ivHead);
        holder.tvName.setText(item.getAccount_name());
        holder.tvTime.setText(item.getCreated_at());
        holder.tvContent.setText(item.getTitle());
        // An empty or null title hides the text view entirely rather than leaving a blank line.
        holder.tvContent.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);

        // Both are called for every row and each hides its own view unless img_type matches, so a
        // recycled row never keeps a grid or video from an earlier item.
        bindPhotos(holder, item);
        bindVideo(holder, item);

        // The delete control shows only when the post's account id equals the current member id.
        holder.tvDelete.setVisibility(item.getAccount_id() == memberId ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(v -> {
            if (onClassCircleItemClickListener != null) {
                // Passes the current member id, not the post's author id, and the live adapter
                // position, which RecyclerView reports as NO_POSITION (-1) once the row has been
                // removed.
                onClassCircleItemClickListener.onDeleteClick(memberId, item.getId(), holder.getAdapterPosition());
            }
        });

        // is_zan equal to 1 marks a post the user has liked; any other value shows the plain
        // label.
        holder.tvPraise.setText(item.getIs_zan() == 1 ? "已赞" : "赞");
        holder.tvPraise.setOnClickListener(v -> {
            if (onClassCircleItemClickListener != null) {
                onClassCircleItemClickListener.onPraiseClick(memberId, studentId, item.getId(), holder.getAdapterPosition());
            }
        });
        holder.tvComment.setOnClickListener(v -> {
            if (onClassCircleItemClickListener != null) {
                onClassCircleItemClickListener.onCommentClick(memberId, studentId, item.getId(), holder.getAdapterPosition());
            }
        });

        // Likes and comments are rebuilt on each bind; a null list is handled in each method.
        bindPraises(holder, item.getData_zan());
        bindComments(holder, item.getData_comment());
    }

    /**
     * Up to 9 photos in the grid; with more, "查看全部" opens every photo.
     */
    private void bindPhotos(CircleViewHolder holder, ClassCircleItemBean item) {
        List<String> photos = item.getImg_url();
        // The grid shows only for img_type 1 with at least one photo; a video post with stray
        // image URLs shows no grid.
        if (item.getImg_type() != 1 || photos == null || photos.isEmpty()) {
            holder.rvPhotos.setVisibility(View.GONE);
            holder.tvAllPhotos.setVisibility(View.GONE);
            return;
        }
        holder.rvPhotos.setVisibility(View.VISIBLE);
        // subList is a view over the post's list: with 12 photos the grid gets items 0 to 8 and
        // the label says 12.
        List<String> gridPhotos = photos.size() > MAX_GRID_PHOTOS ? photos.subList(0, MAX_GRID_PHOTOS) : photos;
        // A new grid adapter is built on each bind, so the inner grid always matches this row.
        holder.rvPhotos.setAdapter(new AllPhotosAdapter(context, gridPhotos));
        if (photos.size() > MAX_GRID_PHOTOS) {
            holder.tvAllPhotos.setVisibility(View.VISIBLE);
            holder.tvAllPhotos.setText("查看全部" + photos.size() + "张");
            holder.tvAllPhotos.setOnClickListener(v -> {
                Intent intent = new Intent(context, AllPhotosActivity.class);
                // Copied into a new ArrayList because putStringArrayListExtra needs that type; the
                // full list, not the nine shown, goes to AllPhotosActivity.
                intent.putStringArrayListExtra("photoUrls", new ArrayList<>(photos));
                context.startActivity(intent);
            });
        } else {
            holder.tvAllPhotos.setVisibility(View.GONE);
        }
    }

    private void bindVideo(CircleViewHolder holder, ClassCircleItemBean item) {
        // The video area needs img_type 2 and a non-empty video URL; otherwise it is hidden.
        if (item.getImg_type() != 2 || TextUtils.isEmpty(item.getVideo_url())) {
            holder.rlVideo.setVisibility(View.GONE);
            return;
        }
        holder.rlVideo.setVisibility(View.VISIBLE);
        // The cover comes from video_img, with the video icon while loading or if it fails.
        Glide.with(context)
                .load(item.getVideo_img())
                .placeholder(R.mipmap.icon_home_video)
                .error(R.mipmap.icon_home_video)
                .into(holder.ivVideoCover);
        // Tapping anywhere on the video area opens the preview with the video URL.
        holder.rlVideo.setOnClickListener(v -> VideoPreviewActivity.startVideoPreviewActivity(context, item.getVideo_url()));
    }

    /**
     * Names of those who liked the post, e.g. "张三、李四".
     */
    private void bindPraises(CircleViewHolder holder, List<DataZanBean> zans) {
        if (zans == null || zans.isEmpty()) {
            holder.tvPraiseNames.setVisibility(View.GONE);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (DataZanBean zan : zans) {
            // A separator goes before every name except the first, so three likers give "A、B、C"
            // with no trailing mark.
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(zan.getAccount_name());
        }
        holder.tvPraiseNames.setVisibility(View.VISIBLE);
        holder.tvPraiseNames.setText(names.toString());
    }

    /**
     * One line per comment: "张三：内容", or "张三 回复 李四：内容" for a reply.
     */
    private void bindComments(CircleViewHolder holder, List<ClassCircleItemBean.DataCommentBean> comments) {
        // Cleared before the empty check because a recycled row may still hold comment views from
        // another post.
        holder.llComments.removeAllViews();
        if (comments == null || comments.isEmpty()) {
            holder.llComments.setVisibility(View.GONE);
            return;
        }
        holder.llComments.setVisibility(View.VISIBLE);
        for (ClassCircleItemBean.DataCommentBean comment : comments) {
            // Inflated with attachToRoot false so layout params come from the parent while the
            // view is added explicitly below; the layout's root must be a TextView or the cast
            // throws.
            TextView tvComment = (TextView) LayoutInflater.from(context).inflate(R.layout.item_new_class_circle_comment, holder.llComments, false);
            // A null or empty reply name means a top-level comment.
            if (TextUtils.isEmpty(comment.getReply_pname())) {
                tvComment.setText(comment.getAccount_name() + "：" + comment.getContent());
            } else {
                tvComment.setText(comment.getAccount_name() + " 回复 " + comment.getReply_pname() + "：" + comment.getContent());
            }
            holder.llComments.addView(tvComment);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up every row view once at creation; onBindViewHolder only sets content.
     */
    static class CircleViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvDelete;
        TextView tvContent;
        RecyclerView rvPhotos;
        TextView tvAllPhotos;
        RelativeLayout rlVideo;
        ImageView ivVideoCover;
        TextView tvPraise;
        TextView tvComment;
        TextView tvPraiseNames;
        LinearLayout llComments;

        CircleViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvContent = itemView.findViewById(R.id.tv_content);
            rvPhotos = itemView.findViewById(R.id.rv_photos);
            tvAllPhotos = itemView.findViewById(R.id.tv_all_photos);
            rlVideo = itemView.findViewById(R.id.rl_video);
            ivVideoCover = itemView.findViewById(R.id.iv_video_cover);
            tvPraise = itemView.findViewById(R.id.tv_praise);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvPraiseNames = itemView.findViewById(R.id.tv_praise_names);
            llComments = itemView.findViewById(R.id.ll_comments);
            // The photo grid has 3 columns, so the nine-photo cap fills three full rows.
            rvPhotos.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            // Turning off nested scrolling lets the feed scroll as one list instead of the inner
            // grid taking scroll gestures.
            rvPhotos.setNestedScrollingEnabled(false);
        }
    }

    /**
     * In all three callbacks the first argument is the current member id, not the post author's;
     * dataId is the post id and position the row's live position.
     */
    public interface OnClassCircleItemClickListener {
        void onCommentClick(int accountId, int studentId, int dataId, int position);

        void onPraiseClick(int accountId, int studentId, int dataId, int position);

        void onDeleteClick(int accountId, int dataId, int position);
    }
}
