/*
 * Binds MineWebH5Activity's web view, error image and error panel into fields, and sends
 * error-image clicks to onViewClicked, which reloads webUrl. unbind reverses the bindings and
 * detaches the listener; calling it again after target is cleared throws.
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

public class MineWebH5Activity_ViewBinding<T extends MineWebH5Activity> implements Unbinder {
  protected T target;

  private View viewErrorIv;

  public MineWebH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    // One lookup serves the ivError field, the click listener and viewErrorIv, which unbind uses
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    viewErrorIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other lookups, this throws if load_error_layout is missing or is not a
    // RelativeLayout.
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;

    viewErrorIv.setOnClickListener(null);
    viewErrorIv = null;

    this.target = null;
  }
}
