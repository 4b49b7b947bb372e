/*
 * Binds the views of PublishPhotoTypeActivity's layout into its fields with ButterKnife and sends
 * taps on six of them to the activity's single onViewClicked(View) method. The constructor looks
 * up each id in the source view and casts it to the field's type. For each clickable view it also
 * keeps the found view in a private field, so that unbind can later detach its listener. unbind
 * reverses all of this and may run only once; after it, the activity's bound fields are null
 * again.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ScrollTouchEditText;

/**
 * The T parameter lets the same binding serve subclasses of the activity. target is held until
 * unbind clears it, and a null target is how a second unbind call is detected.
 */
public class PublishPhotoTypeActivity_ViewBinding<T extends PublishPhotoTypeActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these six fields keeps a clicked view only so that unbind can remove the listener
     * set here; nothing else reads them.
     */
    private View rlCustomViewClick;
    private View ivSynClassCircleTagClick;
    private View ivSelectZuoPinTagClick;
    private View ivVideoCoverClick;
    private View ivVideoPlayClick;
    private View imgDelClick;

    public PublishPhotoTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in the message,
        // when the id is absent from the layout or the view is not of the given class. A layout
        // change therefore fails at bind time rather than later with a null field.
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", ScrollTouchEditText.class);
        // tvPublish is taken from the tv_custom id, not from an id that matches its name.
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvPublish'", TextView.class);
        View view;
        // For views that are both a field and a click target, the view is found once and then
        // cast, so the field and the listener get the same instance.
        view = Utils.findRequiredView(source, R.id.rl_customview, "field 'rlCustomView' and method 'onViewClicked'");
        target.rlCustomView = Utils.castView(view, R.id.rl_customview, "field 'rlCustomView'", RelativeLayout.class);
        rlCustomViewClick = view;
        // DebouncingOnClickListener ignores a second click that arrives before handling of the
        // first has been reset, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here passes the tapped view to the same method, which has to tell
                // the six sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhoto'", RecyclerView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.iv_syn_class_circle_tag, "field 'ivSynClassCircleTag' and method 'onViewClicked'");
        target.ivSynClassCircleTag = Utils.castView(view1, R.id.iv_syn_class_circle_tag, "field 'ivSynClassCircleTag'", ImageView.class);
        ivSynClassCircleTagClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.iv_select_zuopin_tag, "field 'ivSelectZuoPinTag' and method 'onViewClicked'");
        target.ivSelectZuoPinTag = Utils.castView(view2, R.id.iv_select_zuopin_tag, "field 'ivSelectZuoPinTag'", ImageView.class);
        ivSelectZuoPinTagClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
        target.ivVideoCover = Utils.castView(view3, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
        ivVideoCoverClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.iv_video_play, "field 'iv_video_play' and method 'onViewClicked'");
        target.iv_video_play = Utils.castView(view4, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
        ivVideoPlayClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view5, R.id.img_del, "field 'imgDel'", ImageView.class);
        imgDelClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of
        // dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdtContent = null;
        target.tvPublish = null;
        target.rlCustomView = null;
        target.rvPhoto = null;
        target.ivSynClassCircleTag = null;
        target.ivSelectZuoPinTag = null;
        target.ivVideoCover = null;
        target.rlVideo = null;
        target.iv_video_play = null;
        target.imgDel = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity,
        // so the views no longer keep it reachable.
        rlCustomViewClick.setOnClickListener(null);
        rlCustomViewClick = null;
        ivSynClassCircleTagClick.setOnClickListener(null);
        ivSynClassCircleTagClick = null;
        ivSelectZuoPinTagClick.setOnClickListener(null);
        ivSelectZuoPinTagClick = null;
        ivVideoCoverClick.setOnClickListener(null);
        ivVideoCoverClick = null;
        ivVideoPlayClick.setOnClickListener(null);
        ivVideoPlayClick = null;
        imgDelClick.setOnClickListener(null);
        imgDelClick = null;

        // Clearing target last marks the binding as used up for the check at the top.
        this.target = null;
    }
}
