/*
 * Fills HomeAdvertisingActivity's view fields from the inflated layout and routes taps on the
 * error image to its onViewClicked through a debouncing listener. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time. unbind clears the fields and the
 * listener, and it may run only once.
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

public class HomeAdvertisingActivity_ViewBinding<T extends HomeAdvertisingActivity> implements Unbinder {
  protected T target;

  /**
   * The error image view, kept so that unbind can detach its click listener.
   */
  private View view2131296481;

  public HomeAdvertisingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    View view;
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
    target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;
    target.titleView = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    this.target = null;
  }
}
