/*
 * Wires the official-website screen's views into an OfficialWebsiteActivity. The constructor finds
 * seven views under a root view and assigns them to the activity's fields. Four of them get
 * debounced click listeners that all forward to onViewClicked. unbind nulls the fields, removes
 * those listeners and clears the target, so it runs once after construction; a second call throws
 * IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * T is bounded by the activity so its fields and click handler are reachable.
 */
public class OfficialWebsiteActivity_ViewBinding<T extends OfficialWebsiteActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view2131297373;

  private View view2131297031;

  private View view2131296485;

  private View view2131296924;

  public OfficialWebsiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // Looked up untyped and then cast, so the same reference serves the field, the stored copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_notice_msg, "field 'tvNoticeMsg' and method 'onViewClicked'");
    target.tvNoticeMsg = Utils.castView(view, R.id.tv_notice_msg, "field 'tvNoticeMsg'", TextView.class);
    view2131297373 = view;
    // Forwards the clicked view to the activity, whose switch on the id chooses between the bill
    // list, closing the banner, logout and the paylist icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice_close, "field 'rlNoticeClose' and method 'onViewClicked'");
    target.rlNoticeClose = Utils.castView(view, R.id.rl_notice_close, "field 'rlNoticeClose'", RelativeLayout.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner layout and the web view get no listener; the activity shows and hides the banner
    // itself.
    target.layoutHomeNotice = Utils.findRequiredViewAsType(source, R.id.layout_home_notice, "field 'layoutHomeNotice'", RelativeLayout.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", ImageView.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paylist, "field 'paylist' and method 'onViewClicked'");
    target.paylist = Utils.castView(view, R.id.paylist, "field 'paylist'", ImageView.class);
    view2131296924 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSchoolName = null;
    target.tvNoticeMsg = null;
    target.rlNoticeClose = null;
    target.layoutHomeNotice = null;
    target.progressWebView = null;
    target.exit = null;
    target.paylist = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;

    // Cleared last so a repeat call fails the check above.
    this.target = null;
  }
}
