/*
 * Fills the fragment's view fields from the inflated layout by id; a required view that is missing
 * or of the wrong type fails with the given field description. img_publish and img_share_now get
 * debounced click listeners that forward to target.onViewClicked, and both views are kept so
 * unbind can detach them. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.view.classcircle.widgets.CustomLinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewClassCircleFragment_ViewBinding<T extends NewClassCircleFragment>
        implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view2131296640;
    private View view2131296652;

    public NewClassCircleFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.customLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'customLinearLayout'", CustomLinearLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
        target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
        target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_switch_class = Utils.findRequiredViewAsType(source, R.id.tv_switch_class, "field 'tv_switch_class'", TextView.class);
        target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.img_publish_toast = Utils.findRequiredViewAsType(source, R.id.img_publish_toast, "field 'img_publish_toast'", ImageView.class);
        // findRequiredView followed by castView lets one view serve as both the field and the
        // click source.
        view2131296640 = Utils.findRequiredView(source, R.id.img_publish, "field 'img_publish' and method 'onViewClicked'");
        target.img_publish = Utils.castView(view2131296640, R.id.img_publish, "field 'img_publish'", ImageView.class);
        // The debouncing listener drops repeat clicks that come in quick succession before
        // forwarding to onViewClicked.
        view2131296640.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so any view type is accepted for the empty layout.
        target.layout_circle_empty = Utils.findRequiredView(source, R.id.layout_circle_empty, "field 'layout_circle_empty'");
        view2131296652 = Utils.findRequiredView(source, R.id.img_share_now, "field 'img_share_now' and method 'onViewClicked'");
        target.img_share_now = Utils.castView(view2131296652, R.id.img_share_now, "field 'img_share_now'", ImageView.class);
        view2131296652.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rc_classcircle = Utils.findRequiredViewAsType(source, R.id.rc_classcircle, "field 'rc_classcircle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customLinearLayout = null;
        target.bodyLayout = null;
        target.edittextbody = null;
        target.editText = null;
        target.sendIv = null;
        target.tv_class_name = null;
        target.tv_switch_class = null;
        target.top_view = null;
        target.refreshLayout = null;
        target.img_publish_toast = null;
        target.img_publish = null;
        target.layout_circle_empty = null;
        target.img_share_now = null;
        target.rc_classcircle = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners.
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
