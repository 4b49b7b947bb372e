/*
 * Shows a list of picture URLs one per page in a ViewPager. startImagePagerActivity packs the
 * list, start page and thumbnail size into the intent. initData unpacks them, sets the adapter and
 * keeps the "n/total" indicator in step with the selected page. Each page is a FrameLayout holding
 * one ImageView that starts at the thumbnail's size and is stretched to the whole page when Glide
 * delivers the picture; a tap on either closes the activity.
 */
package com.fenlelia.ikindergarten.view.classcircle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看一组图片，顶部显示 "当前/总数"，点击图片关闭
 */
public class ImagePagerActivity extends CommonActivity {

    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";

    private List<String> imgUrls = new ArrayList<>();
    private ImageSize imageSize;
    private TextView tvIndicator;

    /**
     * imageSize is the size of the tapped thumbnail; each page shows its picture at that size until
     * the full picture has loaded.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList because the intent extra takes that type; the caller may pass
        // any List.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize travels as a Serializable extra, which is why it implements Serializable.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView() {
        tvIndicator = findViewById(R.id.tv_indicator);
    }

    @Override
    protected void initData() {
        // Replaces the empty list set at the field; the adapter and indicator read imgUrls from
        // here on.
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // Null when the caller passed none; pages then start at full size.
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        int startPos = getIntent().getIntExtra(INTENT_POSITION, 0);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(startPos);
        // Needed besides the listener: for startPos 0 the pager is already on page 0, so
        // onPageSelected does not fire and the indicator would stay blank.
        showIndicator(startPos);
    }

    private void showIndicator(int position) {
        // Position is 0-based, so the first of five pictures shows "1/5".
        tvIndicator.setText((position + 1) + "/" + imgUrls.size());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The thumbnail's size while loading, the whole page once the picture is there.
            FrameLayout.LayoutParams loadingParams = imageSize != null
                    ? new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight())
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingParams.gravity = Gravity.CENTER;
            FrameLayout page = new FrameLayout(ImagePagerActivity.this);
            page.addView(imageView, loadingParams);
            // The page catches taps outside the smaller loading image and the image view catches
            // taps on it; both close.
            page.setOnClickListener(v -> finish());
            imageView.setOnClickListener(v -> finish());

            Glide.with(ImagePagerActivity.this)
                    .load(imgUrls.get(position))
                    // Full size, not the size of the view while loading.
                    .override(Target.SIZE_ORIGINAL)
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Swapped to MATCH_PARENT before the drawable is set, so FIT_CENTER
                            // scales the loaded picture to the whole page.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            imageView.setLayoutParams(params);
                            super.onResourceReady(resource, transition);
                        }
                    });

            // The page must be added here and returned, so that destroyItem can remove the same
            // object.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 缩略图的宽高（像素）
     */
    public static class ImageSize implements Serializable {

        /**
         * Pixels; read only through the getters when a page is built.
         */
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
