/*
 * Binds SchoolRecipesDetailsActivity's web view, title bar, error image, share button and error
 * layout from the inflated view. Taps on the error image and on tv_custom both go through a
 * DebouncingOnClickListener to the same onViewClicked, which tells them apart by view id. Each
 * findRequired call fails with an exception naming the field if its id is missing. unbind clears
 * every field and both listeners, and a second call throws because target is already null.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SchoolRecipesDetailsActivity_ViewBinding<T extends SchoolRecipesDetailsActivity> implements Unbinder {
  protected T target;

  private View errorIvClickView;

  /**
   * Kept so unbind can remove the share button's listener.
   */
  private View tvCustomClickView;

  public SchoolRecipesDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    View view;
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    errorIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_custom reuses the view variable; the previous view is already saved in errorIvClickView.
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    tvCustomClickView = view;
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
    target.title = null;
    target.ivError = null;
    target.tv_custom = null;
    target.layoutLoadError = null;

    errorIvClickView.setOnClickListener(null);
    errorIvClickView = null;
    tvCustomClickView.setOnClickListener(null);
    tvCustomClickView = null;

    // target is cleared last, which makes any later unbind call fail at the null check.
    this.target = null;
  }
}
