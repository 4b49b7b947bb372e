/*
 * Connects EleCourseActivity's course web view, error image and error layout to views in the given
 * source tree, and forwards error-image clicks to onViewClicked. The constructor fills the fields,
 * and unbind clears them and the listener exactly once.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ChromeWebView;

public class EleCourseActivity_ViewBinding<T extends EleCourseActivity> implements Unbinder {
  protected T target;

  private View errorIvView;

  public EleCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The chromeWebView field is filled from the view whose id is progressWebView, which must be a
    // ChromeWebView.
    target.chromeWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'chromeWebView'", ChromeWebView.class);
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    errorIvView = view;
    // Debouncing drops taps that come before the previous one has been handled, so rapid taps lead
    // to one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chromeWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;

    errorIvView.setOnClickListener(null);
    errorIvView = null;

    this.target = null;
  }
}
