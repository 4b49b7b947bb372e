/*
 * Wires PublishHomePageActivity's layout to its fields and click handler. The constructor looks up
 * each required view in the source, assigns four typed fields on the target, and attaches
 * debouncing click listeners to six views that all forward to onViewClicked. The clickable views
 * are also kept here so unbind can detach their listeners. unbind clears the target's fields and
 * listeners, and it may run only once.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class PublishHomePageActivity_ViewBinding<T extends PublishHomePageActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null target marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; each is assigned in the
   * constructor right after its lookup.
   */
  private View view2131296592;

  private View view2131297399;

  private View view2131297007;

  private View view2131297290;

  private View view2131297466;

  private View view2131297374;

  @UiThread
  public PublishHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rl_container, "field 'rl_container' and method 'onViewClicked'");
    target.rl_container = Utils.castView(view, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    view2131297007 = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two labels are bound without listeners, so no view is kept for them here.
    target.tv_hub = Utils.findRequiredViewAsType(source, R.id.tv_hub, "field 'tv_hub'", TextView.class);
    target.tv_hub_zan = Utils.findRequiredViewAsType(source, R.id.tv_hub_zan, "field 'tv_hub_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel_publish, "field 'img_cancel_publish' and method 'onViewClicked'");
    target.img_cancel_publish = Utils.castView(view, R.id.img_cancel_publish, "field 'img_cancel_publish'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the three that follow have only a click binding and no target field.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health, "method 'onViewClicked'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'onViewClicked'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, which would otherwise reach the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target fields drops the activity's references to the old layout's views.
    target.rl_container = null;
    target.tv_hub = null;
    target.tv_hub_zan = null;
    target.img_cancel_publish = null;

    // Each listener is detached before its view is dropped, so the view stops referencing the
    // target through the anonymous listener.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;

    // With target null, any later unbind throws at the guard above.
    this.target = null;
  }
}
