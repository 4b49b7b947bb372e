/*
 * Binds the poster screen's views for the activity. The constructor looks up each view by id in
 * the given root, writes it into the activity's package-private fields, and routes clicks on the
 * share text and the photo view to onViewClicked through debounced listeners. unbind nulls every
 * field it set, detaches both listeners and throws if it is called a second time.
 */
package com.fenlelia.ikindergarten.view.growthposter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * 绑定控件view
 * @param <T>
 */
public class GrowthPosterActivity_ViewBinding<T extends GrowthPosterActivity>
        implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listeners after the activity's fields have been nulled.
     */
    private View tvCustomView;
    private View imgGrowthContentView;

    public GrowthPosterActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // A view missing from the layout makes the lookup throw, naming the field in the message.
        target.title_text = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'title_text'", TextView.class);
        View tvCustom = Utils.findRequiredView(view, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
        target.tv_custom = Utils.castView(tvCustom, R.id.tv_custom, "field 'tv_custom'", TextView.class);
        tvCustomView = tvCustom;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not open two share dialogs.
        tvCustom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.scrollview_container = Utils.findRequiredViewAsType(view, R.id.scrollview_container, "field 'scrollview_container'", ScrollView.class);
        target.img_poster_template = Utils.findRequiredViewAsType(view, R.id.img_poster_template, "field 'img_poster_template'", ImageView.class);
        View imgGrowthContent = Utils.findRequiredView(view, R.id.img_growth_poster_content, "field 'img_growth_poster_content' and method 'onViewClicked'");
        target.img_growth_poster_content = Utils.castView(imgGrowthContent, R.id.img_growth_poster_content, "field 'img_growth_poster_content'", ImageView.class);
        imgGrowthContentView = imgGrowthContent;
        imgGrowthContent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.img_logo = Utils.findRequiredViewAsType(view, R.id.img_logo, "field 'img_logo'", ImageView.class);
        target.tv_school_name = Utils.findRequiredViewAsType(view, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
        target.img_qr_code = Utils.findRequiredViewAsType(view, R.id.img_qr_code, "field 'img_qr_code'", ImageView.class);
        target.rcv_templates = Utils.findRequiredViewAsType(view, R.id.rcv_templates, "field 'rcv_templates'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.title_text = null;
        target.tv_custom = null;
        target.scrollview_container = null;
        target.img_poster_template = null;
        target.img_growth_poster_content = null;
        target.img_logo = null;
        target.tv_school_name = null;
        target.img_qr_code = null;
        target.rcv_templates = null;

        // The listeners hold the activity as target, so they are removed as well as the fields
        // being nulled.
        tvCustomView.setOnClickListener(null);
        tvCustomView = null;
        imgGrowthContentView.setOnClickListener(null);
        imgGrowthContentView = null;

        this.target = null;
    }
}
