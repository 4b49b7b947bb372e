/*
 * Binds InstructionActivity's web_view into its webView field when constructed, and clears the
 * field and target in unbind; a second unbind throws.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class InstructionActivity_ViewBinding<T extends InstructionActivity> implements Unbinder {
  protected T target;

  public InstructionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Typed as the platform WebView, so the layout's view must be that class or a subclass of it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
