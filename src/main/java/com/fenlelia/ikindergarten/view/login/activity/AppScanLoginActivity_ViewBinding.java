/*
 * Binds the login and cancel buttons of AppScanLoginActivity and sends clicks on both to its
 * onViewClicked, which tells them apart by view id. unbind detaches the listeners and clears the
 * fields, and may run only once.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * 作用：APP扫码登录
 */
public class AppScanLoginActivity_ViewBinding<T extends AppScanLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are also kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewLoginRequest;
  private View viewCancel;

  public AppScanLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finding the view and casting it are separate steps so the same untyped view can take the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.btn_login_request, "field 'btn_login_request' and method 'onViewClicked'");
    target.btn_login_request = Utils.castView(view, R.id.btn_login_request, "field 'btn_login_request'", Button.class);
    viewLoginRequest = view;
    // The debouncing listener drops clicks that come in immediately after another click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_login_request = null;
    target.btn_cancel = null;

    viewLoginRequest.setOnClickListener(null);
    viewLoginRequest = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
