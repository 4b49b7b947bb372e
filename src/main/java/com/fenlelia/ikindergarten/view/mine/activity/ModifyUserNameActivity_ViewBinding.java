/*
 * Connects ModifyUserNameActivity to its layout: the constructor finds the name field and save
 * button in the source view and writes them into the activity's fields. The save button's
 * debounced click listener forwards to onViewClicked. unbind reverses this and may run only once,
 * because it clears target and then throws on a second call.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ModifyUserNameActivity_ViewBinding<T extends ModifyUserNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own button field has
   * been cleared.
   */
  private View viewBtnSaveName;

  public ModifyUserNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    // findRequiredView throws if the layout has no btn_save_name, naming the field and method in
    // its message, so a missing id fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.btn_save_name, "field 'btnSaveName' and method 'onViewClicked'");
    target.btnSaveName = Utils.castView(view, R.id.btn_save_name, "field 'btnSaveName'", Button.class);
    viewBtnSaveName = view;
    // The Butter Knife debouncing listener drops a second click that arrives right after the
    // first, so a double tap does not finish the activity twice.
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
    // Reading target into a local and checking it makes a second unbind fail loudly instead of
    // hitting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtUserName = null;
    target.btnSaveName = null;

    // Clearing the listener removes the button's reference to the anonymous listener, which holds
    // the activity.
    viewBtnSaveName.setOnClickListener(null);
    viewBtnSaveName = null;

    this.target = null;
  }
}
