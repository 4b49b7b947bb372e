/*
 * Ties the WebView, error layout and error image of activity_grow_time to the fields of
 * NewNoticeDetailH5Activity, and forwards error-image taps to onViewClicked. The constructor must
 * run before the activity uses those fields. unbind clears them and the listener, and a second
 * unbind throws.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * Binds the WebView and the error view of activity_grow_time; a tap on the error image goes to
 * onViewClicked.
 */
public class NewNoticeDetailH5Activity_ViewBinding<T extends NewNoticeDetailH5Activity> implements Unbinder {
  protected T target;

  private View errorIvView;

  public NewNoticeDetailH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws at once if the id is absent or the view is not a ProgressWebView.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    errorIvView = view;
    // After an accepted tap, further taps that arrive before the next frame are dropped, so a
    // quick burst of taps starts one retry.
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
    target.layoutLoadError = null;
    target.ivError = null;

    // Removing the listener drops its reference to the activity.
    errorIvView.setOnClickListener(null);
    errorIvView = null;

    this.target = null;
  }
}
