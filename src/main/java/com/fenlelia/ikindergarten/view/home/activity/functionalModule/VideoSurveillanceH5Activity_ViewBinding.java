/*
 * Looks up four required child views of the given source view, assigns them to the target
 * activity's fields, and attaches a debounced click listener to the back title view that forwards
 * to the activity's onViewClicked. unbind undoes all of this and clears the target, so it can run
 * only once per binding; a second call throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 视频监控--H5
 */
public class VideoSurveillanceH5Activity_ViewBinding<T extends VideoSurveillanceH5Activity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach its click listener.
     */
    private View titleClickBackView;

    public VideoSurveillanceH5Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'ivError'", ImageView.class);
        target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.title_click_back, "method 'onViewClicked'");
        titleClickBackView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread has
        // handled the first one, so a quick double tap calls onViewClicked once.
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.flVideoContainer = null;
        target.ivError = null;
        target.layoutLoadError = null;

        // Detaching the listener drops the view's reference to the target, so the activity is not
        // kept reachable through this view.
        titleClickBackView.setOnClickListener(null);
        titleClickBackView = null;

        this.target = null;
    }
}
