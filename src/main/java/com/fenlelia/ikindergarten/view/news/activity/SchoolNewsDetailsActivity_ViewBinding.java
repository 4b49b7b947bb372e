/*
 * Looks up the news detail screen's web view, title, error image, custom text view and load-error
 * layout in the root view and stores them on the target activity. It also sends clicks on the
 * error image and on the custom text view to the target's onViewClicked. The constructor does
 * every lookup once. unbind undoes this in reverse: it nulls the target's fields, removes both
 * click listeners and then drops the target, so a second unbind throws.
 */
package com.fenlelia.ikindergarten.view.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SchoolNewsDetailsActivity_ViewBinding<T extends SchoolNewsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The error image's view is kept here only so unbind can remove its click listener.
   */
  private View errorIv;

  private View tv_custom;

  public SchoolNewsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    // Unlike the other fields, title is bound without a type check, so any view type under this id
    // is accepted.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    View view;
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    errorIv = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    tv_custom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.title = null;
    target.ivError = null;
    target.tv_custom = null;
    target.layoutLoadError = null;

    // Removing each listener drops the view's hold on the anonymous listener, which holds the
    // final target.
    errorIv.setOnClickListener(null);
    errorIv = null;
    tv_custom.setOnClickListener(null);
    tv_custom = null;

    this.target = null;
  }
}
