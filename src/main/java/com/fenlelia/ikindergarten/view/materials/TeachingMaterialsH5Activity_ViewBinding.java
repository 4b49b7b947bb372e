/*
 * Wires TeachingMaterialsH5Activity to its layout. The constructor finds the web view, the back
 * control and the title text in the source view, stores them in the activity's fields and routes
 * back clicks to onViewClicked. unbind undoes this. The back view is also held here, so its
 * listener can be removed after the activity field is cleared.
 */
package com.fenlelia.ikindergarten.view.materials;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class TeachingMaterialsH5Activity_ViewBinding<T extends TeachingMaterialsH5Activity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public TeachingMaterialsH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_click_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.title_click_back, "field 'rl_back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.rl_back = null;
    target.title_text = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
