/*
 * Binds SchoolRecipesH5Activity's web view, error icon and error layout from the inflated view
 * tree, and sends debounced clicks on the error icon to the activity's onViewClicked. unbind
 * reverses this: it clears the three fields, detaches the click listener and drops the target, so
 * it can run only once per binding.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SchoolRecipesH5Activity_ViewBinding<T extends SchoolRecipesH5Activity> implements Unbinder {
  protected T target;

  /**
   * Keeps the error icon so unbind can remove the listener attached in the constructor.
   */
  private View view2131296481;

  public SchoolRecipesH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
    view2131296481 = view;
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
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    this.target = null;
  }
}
