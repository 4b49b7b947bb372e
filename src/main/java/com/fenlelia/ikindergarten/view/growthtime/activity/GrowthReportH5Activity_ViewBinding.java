/*
 * Looks up GrowthReportH5Activity's web view, title text and back area, fills the fields, and
 * sends taps on the back area to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener once, and throws on a second call.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * Binds GrowthReportH5Activity's views; a required view missing from the layout throws.
 */
public class GrowthReportH5Activity_ViewBinding<T extends GrowthReportH5Activity> implements Unbinder {
  protected T target;

  private View view7f0a0100;

  public GrowthReportH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // The view with id title_click_back is stored in rl_back. onViewClicked compares against that
    // same id to go back.
    view = Utils.findRequiredView(source, R.id.title_click_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.title_click_back, "field 'rl_back'", RelativeLayout.class);
    view7f0a0100 = view;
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

    target.progressWebView = null;
    target.title_text = null;
    target.rl_back = null;

    // The listener is removed before the reference is dropped, so the back view no longer points
    // at the activity.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;

    this.target = null;
  }
}
