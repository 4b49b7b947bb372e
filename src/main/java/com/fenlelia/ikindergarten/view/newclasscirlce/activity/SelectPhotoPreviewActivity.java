/*
 * Shows chosen photos full-screen in a ViewPager and lets the user remove them one at a time. The
 * static starter passes a path list and a start index. initData filters out the two placeholder
 * markers and fills paths, the list that the inner adapter reads directly, so paths is shared
 * state between the activity and the pager. deleteCurrent edits paths and sets changed; finish
 * posts the surviving list on the default EventBus only when that flag is set.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选照片预览：左右滑动查看，"删除" 去掉当前照片。离开时若删过照片，把剩下的照片列表
 * 通过 EventBus 发回发布页（发布页以它替换已选列表）。
 */
public class SelectPhotoPreviewActivity extends CommonActivity {

    /**
     * Extra keys shared by the starter and initData; both must use the same strings.
     */
    private static final String INTENT_PATHS = "paths";
    private static final String INTENT_POSITION = "position";
    /**
     * The video screen keeps placeholder entries in its list; they are not photos.
     */
    private static final String ADD_PHOTO = "add_photo";
    /**
     * A second placeholder marker, filtered out of the pager alongside ADD_PHOTO.
     */
    private static final String FIRST_UPLOAD = "first_upload";

    /**
     * Holds only real photo paths after initData; the adapter's count and pages come straight from
     * this list.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Set by any delete and reset after posting, so a second finish call does not post again.
     */
    private boolean changed = false;
    private ViewPager viewPager;
    private PhotoAdapter photoAdapter;

    /**
     * Takes an ArrayList because putStringArrayListExtra requires one; the list may still contain
     * placeholder entries, which the preview drops.
     */
    public static void startSelectPhotoPreviewActivity(Activity activity, int position, ArrayList<String> paths) {
        Intent intent = new Intent(activity, SelectPhotoPreviewActivity.class);
        intent.putStringArrayListExtra(INTENT_PATHS, paths);
        intent.putExtra(INTENT_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo_preview;
    }

    @Override
    protected void initView() {
        setTitleBack();
        // The shared title bar's custom text and area are reused as the delete button.
        TextView tvDelete = findViewById(R.id.tv_custom);
        tvDelete.setText("删除");
        findViewById(R.id.rl_customview).setOnClickListener(v -> deleteCurrent());
        viewPager = findViewById(R.id.vp_photos);
    }

    @Override
    protected void initData() {
        // Placeholder markers are skipped, so a list of [a, add_photo, b] becomes [a, b] and the
        // pager shows 2 pages.
        for (String path : getIntent().getStringArrayListExtra(INTENT_PATHS)) {
            if (!ADD_PHOTO.equals(path) && !FIRST_UPLOAD.equals(path)) {
                paths.add(path);
            }
        }
        photoAdapter = new PhotoAdapter();
        viewPager.setAdapter(photoAdapter);
        // Keeps the counter in step when the user swipes; the initial title is set by hand below
        // because setting the current item before any swipe is not relied on to fire this.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Defaults to the first page when no index was passed.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        viewPager.setCurrentItem(position);
        showTitle(position);
    }

    private void showTitle(int position) {
        // Shows a 1-based counter: page 0 of 3 reads "1/3".
        setTitleText((position + 1) + "/" + paths.size());
    }

    /**
     * Removes the shown photo; when none is left the preview closes.
     */
    private void deleteCurrent() {
        int position = viewPager.getCurrentItem();
        // Removes by the pager's current index, which lines up with paths because the adapter
        // pages are built from this same list.
        paths.remove(position);
        changed = true;
        // Finishing here still goes through the overridden finish, so the now-empty list is
        // posted.
        if (paths.isEmpty()) {
            finish();
            return;
        }
        photoAdapter.notifyDataSetChanged();
        // The current item is read again after the notify because the pager may have moved to
        // another page when the last page was removed; with 3 photos and the third deleted, the
        // title becomes "2/2".
        showTitle(viewPager.getCurrentItem());
    }

    @Override
    public void finish() {
        if (changed) {
            // Posts the activity's own list object; the subscriber receives it typed as the list's
            // runtime class.
            EventBus.getDefault().post(paths);
            changed = false;
        }
        super.finish();
    }

    /**
     * Builds one ImageView per page on demand and reads paths at each call, so it always reflects
     * deletes once notified.
     */
    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Pages are rebuilt after a delete, so the pager shows the list as it now is.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A plain ImageView is created per page; FIT_CENTER shows the whole photo without
            // cropping.
            ImageView imageView = new ImageView(SelectPhotoPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(SelectPhotoPreviewActivity.this).load(paths.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the exact page view returned by instantiateItem keeps the container in sync
            // with isViewFromObject.
            container.removeView((View) object);
        }
    }
}
