/*
 * Binds the password row of AccountSecurityActivity. The constructor stores the row in the
 * activity's field and sends its clicks to onViewClicked. unbind clears the field, removes the
 * listener and drops the activity reference.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  private View modifyPasswordView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The row is both a field and a click source, so it is looked up once and then cast. A missing
    // id throws with the quoted text.
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "field 'rl_modify_password' and method 'onViewClicked'");
    target.rl_modify_password = Utils.castView(view, R.id.rl_modify_password, "field 'rl_modify_password'", RelativeLayout.class);
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_modify_password = null;

    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;

    this.target = null;
  }
}
