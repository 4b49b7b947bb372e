/*
 * Links an EleCourseActivity's web view, error layout and error image to views found under the
 * given root view. It routes clicks on the error image to onViewClicked through ButterKnife's
 * debouncing listener. unbind sets the fields and the click listener back to null. It may run once
 * per binding; a second call throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class EleCourseActivity_ViewBinding<T extends EleCourseActivity> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public EleCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    // Kept in clickView so unbind can detach the listener attached below.
    clickView = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(clickView, R.id.error_iv, "field 'ivError'", ImageView.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;

    // Detaching the listener releases the reference from the view to the activity.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
