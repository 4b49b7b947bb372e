/*
 * Binds GrowthTimeFragment to its inflated layout with ButterKnife. The constructor finds each
 * required view in the source view, casts it to its type and stores it in the fragment's fields.
 * It also attaches a DebouncingOnClickListener to thirteen views, and each listener forwards the
 * tap to onViewClicked. unbind undoes this: it nulls the fragment's fields and removes each kept
 * view's listener. It may be called once, after which target is null.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrowthTimeFragment_ViewBinding<T extends GrowthTimeFragment> implements Unbinder {
    /**
     * The fragment whose fields are set here; it is null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener. Six of them
     * (img_publish and the five ll_ rows) have no matching field in the fragment.
     */
    private View view7f0902aa;
    private View view7f0902b1;
    private View view7f0902b4;
    private View view7f0902b2;
    private View view7f0902b3;
    private View view7f090222;
    private View view7f090223;
    private View view7f09024b;
    private View view7f09026f;
    private View view7f09022c;
    private View view7f090230;
    private View view7f09023b;
    private View view7f090221;

    /**
     * Every lookup goes through Utils.findRequired..., which throws if the layout lacks the id or
     * the view has another type, so the layout must contain all of these ids with these types.
     */
    public GrowthTimeFragment_ViewBinding(final T target, View source) {
        // Stored first so that unbind can later check it and clear the fragment's fields.
        this.target = target;

        target.rl_header_container = Utils.findRequiredViewAsType(source, R.id.rl_header_container, "field 'rl_header_container'", RelativeLayout.class);
        target.rl_header_container1 = Utils.findRequiredViewAsType(source, R.id.rl_header_container1, "field 'rl_header_container1'", RelativeLayout.class);
        target.img_growth_bg = Utils.findRequiredViewAsType(source, R.id.img_growth_bg, "field 'img_growth_bg'", ImageView.class);
        // Reused for each clickable view: found first, cast into the fragment field where one
        // exists, kept in its own field for unbind, and then given a listener.
        View view;
        // The description string is only used in the exception message when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.img_baby_header, "field 'img_baby_header' and method 'onViewClicked'");
        target.img_baby_header = Utils.castView(view, R.id.img_baby_header, "field 'img_baby_header'", CircleImageView.class);
        view7f0902aa = view;
        // DebouncingOnClickListener ignores further taps on any bound view until the first has
        // been handled, so a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Name and age in both headers send their taps to the same handler, which opens the child
        // info page for each of them.
        view = Utils.findRequiredView(source, R.id.tv_baby_name, "field 'tv_baby_name' and method 'onViewClicked'");
        target.tv_baby_name = Utils.castView(view, R.id.tv_baby_name, "field 'tv_baby_name'", TextView.class);
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baby_name1, "field 'tv_baby_name1' and method 'onViewClicked'");
        target.tv_baby_name1 = Utils.castView(view, R.id.tv_baby_name1, "field 'tv_baby_name1'", TextView.class);
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baby_age, "field 'tv_baby_age' and method 'onViewClicked'");
        target.tv_baby_age = Utils.castView(view, R.id.tv_baby_age, "field 'tv_baby_age'", TextView.class);
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baby_age1, "field 'tv_baby_age1' and method 'onViewClicked'");
        target.tv_baby_age1 = Utils.castView(view, R.id.tv_baby_age1, "field 'tv_baby_age1'", TextView.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both publish buttons and img_publish further down lead to the same publish page in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_publish_btn, "field 'img_publish_btn' and method 'onViewClicked'");
        target.img_publish_btn = Utils.castView(view, R.id.img_publish_btn, "field 'img_publish_btn'", ImageView.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_publish_btn1, "field 'img_publish_btn1' and method 'onViewClicked'");
        target.img_publish_btn1 = Utils.castView(view, R.id.img_publish_btn1, "field 'img_publish_btn1'", ImageView.class);
        view7f090223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Count labels, refresh layout, scroll view, empty image and list are only looked up; none
        // of them gets a listener.
        target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
        target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
        target.tv_examination = Utils.findRequiredViewAsType(source, R.id.tv_examination, "field 'tv_examination'", TextView.class);
        target.tv_life = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tv_life'", TextView.class);
        target.tv_album = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tv_album'", TextView.class);
        // The refresh layout is looked up under the id smartlayout, whose name differs from the
        // field name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
        target.rc_growth_time = Utils.findRequiredViewAsType(source, R.id.rc_growth_time, "field 'rc_growth_time'", RecyclerView.class);
        // These six views forward taps to onViewClicked, but the fragment has no fields for them,
        // so only this class holds them.
        view = Utils.findRequiredView(source, R.id.img_publish, "method 'onViewClicked'");
        view7f09024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluation, "method 'onViewClicked'");
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_examination, "method 'onViewClicked'");
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life, "method 'onViewClicked'");
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_album, "method 'onViewClicked'");
        view7f090221 = view;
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
        // A second call throws here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_header_container = null;
        target.rl_header_container1 = null;
        target.img_growth_bg = null;
        target.img_baby_header = null;
        target.tv_baby_name = null;
        target.tv_baby_name1 = null;
        target.tv_baby_age = null;
        target.tv_baby_age1 = null;
        target.img_publish_btn = null;
        target.img_publish_btn1 = null;
        target.tv_report = null;
        target.tv_evaluation = null;
        target.tv_examination = null;
        target.tv_life = null;
        target.tv_album = null;
        target.refreshLayout = null;
        target.scrollview = null;
        target.img_empty = null;
        target.rc_growth_time = null;

        // Removing the listeners stops them, since each holds target, from keeping the fragment
        // reachable through views that outlive it.
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f0902b4.setOnClickListener(null);
        view7f0902b4 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f090221.setOnClickListener(null);
        view7f090221 = null;

        this.target = null;
    }
}
