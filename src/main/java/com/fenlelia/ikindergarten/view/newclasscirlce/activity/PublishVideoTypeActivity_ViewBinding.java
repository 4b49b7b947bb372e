/*
 * Wires PublishVideoTypeActivity's view fields to ids in the source view, in the order the
 * constructor lists them. Six of the views are also kept in private fields with a debounced click
 * listener that forwards every click to the single onViewClicked, which tells them apart by view
 * id. unbind nulls the ten activity fields first, then uses the kept views to detach the
 * listeners, then clears target.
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
 * Binds the video publish screen's views (the layout it shares with PublishPhotoTypeActivity) and
 * sends clicks on six of them to onViewClicked. unbind may run only once.
 */
public class PublishVideoTypeActivity_ViewBinding<T extends PublishVideoTypeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these six holds the clickable view separately from the activity field, because unbind
   * nulls the activity fields before it detaches the listeners.
   */
  private View imgDelClick;
  private View ivSelectZuoPinTagClick;
  private View ivSynClassCircleTagClick;
  private View ivVideoPlayClick;
  private View ivVideoCoverClick;
  private View rlCustomViewClick;

  public PublishVideoTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The video container is bound without a listener; only the cover and play icons inside it
    // forward clicks.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
    target.ivVideoCover = Utils.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    ivVideoCoverClick = view;
    // Every listener calls the same method with the tapped view, so onViewClicked must switch on
    // the id; a view added here but not handled there is silently ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named iv_video_play in the activity, unlike its camelCase neighbours, and any
    // rename must be made in both places.
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'iv_video_play' and method 'onViewClicked'");
    target.iv_video_play = Utils.castView(view, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    ivVideoPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_zuopin_tag, "field 'ivSelectZuoPinTag' and method 'onViewClicked'");
    target.ivSelectZuoPinTag = Utils.castView(view, R.id.iv_select_zuopin_tag, "field 'ivSelectZuoPinTag'", ImageView.class);
    ivSelectZuoPinTagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_syn_class_circle_tag, "field 'ivSynClassCircleTag' and method 'onViewClicked'");
    target.ivSynClassCircleTag = Utils.castView(view, R.id.iv_syn_class_circle_tag, "field 'ivSynClassCircleTag'", ImageView.class);
    ivSynClassCircleTagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name rvPhoto differs from the layout id rv_photos; the binding goes by the id.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhoto'", RecyclerView.class);
    // Bound as ScrollTouchEditText, so the layout view with edt_content must be that class or
    // castView throws.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", ScrollTouchEditText.class);
    // Found with findRequiredView and cast separately because the same view both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.rl_customview, "field 'rlCustomView' and method 'onViewClicked'");
    target.rlCustomView = Utils.castView(view, R.id.rl_customview, "field 'rlCustomView'", RelativeLayout.class);
    rlCustomViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPublish is read from tv_custom, the same id SelectPhotoPreviewActivity relabels as its
    // delete text, so the label inside the custom area is what this field controls.
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind instead of failing on the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views of a layout that is going away.
    target.rlVideo = null;
    target.ivVideoCover = null;
    target.iv_video_play = null;
    target.imgDel = null;
    target.ivSelectZuoPinTag = null;
    target.ivSynClassCircleTag = null;
    target.rvPhoto = null;
    target.mEdtContent = null;
    target.rlCustomView = null;
    target.tvPublish = null;

    // Clearing the listeners drops the views' references to the activity.
    ivVideoCoverClick.setOnClickListener(null);
    ivVideoCoverClick = null;
    ivVideoPlayClick.setOnClickListener(null);
    ivVideoPlayClick = null;
    imgDelClick.setOnClickListener(null);
    imgDelClick = null;
    ivSelectZuoPinTagClick.setOnClickListener(null);
    ivSelectZuoPinTagClick = null;
    ivSynClassCircleTagClick.setOnClickListener(null);
    ivSynClassCircleTagClick = null;
    rlCustomViewClick.setOnClickListener(null);
    rlCustomViewClick = null;

    // Set last so the earlier steps still run against a valid target.
    this.target = null;
  }
}
