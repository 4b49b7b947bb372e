/*
 * Binds the web view, the back container and the title text into SystemMessageH5Activity, and
 * wires the back container's clicks to onViewClicked. unbind nulls those fields, detaches that
 * listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.newmessage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class SystemMessageH5Activity_ViewBinding<T extends SystemMessageH5Activity> implements Unbinder {
  protected T target;

  private View rlBackView;

  public SystemMessageH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    View view;
    // The back container's id is title_click_back while its field is rl_back. onViewClicked
    // switches on this id, not on the field.
    view = Utils.findRequiredView(source, R.id.title_click_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.title_click_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.rl_back = null;
    target.title_text = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // listener that captures the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
