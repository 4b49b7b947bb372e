/*
 * Shows a grid of photo URLs, loading each cell with Glide and opening the full-screen pager on
 * tap. The list passed to the constructor is stored as given, not copied, so it must stay
 * unchanged while shown or be followed by a notify call. NewClassCircleAdapter gives it at most
 * the first nine photos of a post.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;

import java.util.List;

/**
 * 照片宫格：每格一张照片，点击进入大图浏览
 */
public class AllPhotosAdapter extends RecyclerView.Adapter<AllPhotosAdapter.PhotoViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<String> photoUrls;

    public AllPhotosAdapter(Context context, List<String> photoUrls) {
        this.context = context;
        this.photoUrls = photoUrls;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_photos, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // The add-photo background is shown both while loading and when a URL fails to load.
        Glide.with(context)
                .load(photoUrls.get(position))
                .placeholder(R.mipmap.icon_add_photo_bg)
                .error(R.mipmap.icon_add_photo_bg)
                .into(holder.ivPhoto);
        // The listener is set on every bind so a recycled cell opens its current photo.
        holder.ivPhoto.setOnClickListener(v -> {
            // The tapped cell's measured size is handed to the pager alongside the list.
            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
            // Position is read at click time, not captured at bind time, so it stays right if rows
            // shift; the pager receives this adapter's list, which for a post may be only its
            // first nine photos.
            ImagePagerActivity.startImagePagerActivity(context, photoUrls, holder.getAdapterPosition(), imageSize);
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero cells, so nothing is bound.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
