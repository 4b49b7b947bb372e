/*
 * Finds CourseMenuFragment's web view, error image and error layout by id and stores them in its
 * fields. Clicks on the error image are forwarded to onViewClicked. unbind removes that listener
 * and clears every reference, and a second call throws.
 */
package com.fenlelia.ikindergarten.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class CourseMenuFragment_ViewBinding<T extends CourseMenuFragment> implements Unbinder {
  protected T target;

  private View errorIvView;

  public CourseMenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.web_find is missing from the layout or is not a ProgressWebView.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.web_find, "field 'progressWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    errorIvView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;

    // Removing the listener stops later clicks from reaching a fragment whose views are already
    // cleared.
    errorIvView.setOnClickListener(null);
    errorIvView = null;

    this.target = null;
  }
}
