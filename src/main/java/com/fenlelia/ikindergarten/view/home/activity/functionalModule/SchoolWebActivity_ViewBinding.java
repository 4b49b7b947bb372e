/*
 * Binds SchoolWebActivity's web view, share text, error icon and error layout, looking each one up
 * by id in the source view and casting it to the field's type. The share text and the error icon
 * both forward debounced clicks to the same onViewClicked, which tells them apart by id. unbind
 * nulls all four fields, detaches both listeners and clears the target; calling it twice throws.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SchoolWebActivity_ViewBinding<T extends SchoolWebActivity> implements Unbinder {
  protected T target;

  /**
   * view2131297258 holds the share text view and view2131296481 the error icon, so unbind can
   * detach their listeners.
   */
  private View view2131297258;

  private View view2131296481;

  public SchoolWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view2131297258 = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap does
    // not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // After the first unbind the target is null, so a repeat call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.tv_custom = null;
    target.ivError = null;
    target.layoutLoadError = null;

    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    this.target = null;
  }
}
