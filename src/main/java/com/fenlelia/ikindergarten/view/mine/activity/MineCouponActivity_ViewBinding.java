/*
 * Connects MineCouponActivity's web view, error image and error layout to views in an inflated
 * layout, and sends error-image taps to its onViewClicked. The constructor looks up each view by
 * id through ButterKnife helpers, which throw when a view is missing or has the wrong type. unbind
 * clears the three fields and the listener.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class MineCouponActivity_ViewBinding<T extends MineCouponActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the error image so that unbind can detach its click listener.
   */
  private View view2131296481;

  public MineCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    view2131296481 = view;
    // A tap that follows another too quickly is dropped by the debouncing listener, so one retry
    // starts one reload.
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
    // Because target is nulled at the end of unbind, a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    this.target = null;
  }
}
