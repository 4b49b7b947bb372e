/*
 * Assigns the activity's mX5FileWebView from the view with id xWebview under the given root and
 * clears that field on unbind. Because target is nulled after the first unbind, a second call
 * throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.X5FileWebView;

public class CalendarDetailsActivity_ViewBinding<T extends CalendarDetailsActivity> implements Unbinder {
  protected T target;

  public CalendarDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mX5FileWebView = Utils.findRequiredViewAsType(source, R.id.xWebview, "field 'mX5FileWebView'", X5FileWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mX5FileWebView = null;

    this.target = null;
  }
}
