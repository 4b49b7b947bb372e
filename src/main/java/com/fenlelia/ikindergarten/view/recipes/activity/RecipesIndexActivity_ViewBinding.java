/*
 * Connects RecipesIndexActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields, and attaches debouncing click listeners that send the share,
 * previous-week, next-week and remind views to onViewClicked. The four View fields keep those
 * clickable views so that unbind can detach their listeners. unbind nulls the activity's fields,
 * removes the listeners and clears target, so a second call throws.
 */
package com.fenlelia.ikindergarten.view.recipes.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class RecipesIndexActivity_ViewBinding<T extends RecipesIndexActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and later uses that to detect a repeated call.
     */
    protected T target;

    /**
     * References to the four views that received click listeners, kept only so that unbind can
     * remove those listeners.
     */
    private View view2131689909;
    private View view2131691310;
    private View view2131691312;
    private View view2131691314;

    public RecipesIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        View view;
        // tv_custom is looked up once, then both stored as the tvCustom field and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
        target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        view2131689909 = view;
        // The anonymous listener holds target, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_recipes_month = Utils.findRequiredViewAsType(source, R.id.tv_recipes_month, "field 'tv_recipes_month'", TextView.class);
        target.rc_recipes_week = Utils.findRequiredViewAsType(source, R.id.rc_recipes_week, "field 'rc_recipes_week'", RecyclerView.class);
        target.rc_recipes_photo = Utils.findRequiredViewAsType(source, R.id.rc_recipes_photo, "field 'rc_recipes_photo'", RecyclerView.class);
        target.rc_recipes_food = Utils.findRequiredViewAsType(source, R.id.rc_recipes_food, "field 'rc_recipes_food'", RecyclerView.class);
        target.ll_recipes_publish_container = Utils.findRequiredViewAsType(source, R.id.ll_recipes_publish_container, "field 'll_recipes_publish_container'", LinearLayout.class);
        // The week buttons and the remind view get a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_last_week, "method 'onViewClicked'");
        view2131691310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_week, "method 'onViewClicked'");
        view2131691312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_akey_remind, "method 'onViewClicked'");
        view2131691314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.scrollview = null;
        target.tvCustom = null;
        target.tv_recipes_month = null;
        target.rc_recipes_week = null;
        target.rc_recipes_photo = null;
        target.rc_recipes_food = null;
        target.ll_recipes_publish_container = null;

        // Removing each listener drops the view's reference to the activity before the stored view
        // reference is cleared.
        view2131689909.setOnClickListener(null);
        view2131689909 = null;
        view2131691310.setOnClickListener(null);
        view2131691310 = null;
        view2131691312.setOnClickListener(null);
        view2131691312 = null;
        view2131691314.setOnClickListener(null);
        view2131691314 = null;

        this.target = null;
    }
}
