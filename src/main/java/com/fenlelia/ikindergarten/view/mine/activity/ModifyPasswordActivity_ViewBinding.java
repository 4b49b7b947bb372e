/*
 * Binds ModifyPasswordActivity's three password fields and its submit button, and sends the
 * button's clicks to onViewClicked, which validates the input and sends the change. unbind nulls
 * the four fields, detaches the listener and clears target, so it may run only once.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBtnModifyPassword;

  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The three EditTexts are plain lookups with no listener; their text is read only when the
    // button is clicked.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_new_password_again, "field 'edtNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_password, "field 'btnModifyPassword' and method 'onViewClicked'");
    target.btnModifyPassword = Utils.castView(view, R.id.btn_modify_password, "field 'btnModifyPassword'", Button.class);
    viewBtnModifyPassword = view;
    // Debouncing drops a click that lands before the previous click's posted re-enable has run, so
    // a double tap does not call doModifyPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtNewPasswordAgain = null;
    target.btnModifyPassword = null;

    viewBtnModifyPassword.setOnClickListener(null);
    viewBtnModifyPassword = null;

    this.target = null;
  }
}
