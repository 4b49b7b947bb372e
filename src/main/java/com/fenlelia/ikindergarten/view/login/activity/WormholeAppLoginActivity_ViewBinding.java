/*
 * Binds the two buttons of WormholeAppLoginActivity. The constructor looks up each button by id in
 * the source view and stores it in the target's field. It then attaches a debounced click listener
 * to each button, and both listeners forward to target.onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class WormholeAppLoginActivity_ViewBinding<T extends WormholeAppLoginActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View loginRequestView;
  private View cancelView;

  public WormholeAppLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_login_request, "field 'btn_login_request' and method 'onViewClicked'");
    target.btn_login_request = Utils.castView(view, R.id.btn_login_request, "field 'btn_login_request'", Button.class);
    loginRequestView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_login_request = null;
    target.btn_cancel = null;

    loginRequestView.setOnClickListener(null);
    loginRequestView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
