/*
 * Wires the login screen's views into a LoginActivity. The constructor looks up fourteen views
 * under a root view and stores them in the activity's fields. Six of those views get click
 * listeners, and all six forward to the activity's single onViewClicked method. unbind undoes this
 * by nulling those fields, detaching the six listeners and dropping the target, so it must follow
 * the constructor and may run only once; a second call throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ClearEditText;

/**
 * T is bounded by LoginActivity so the fields and onViewClicked it touches are visible through it,
 * while a subclass of the activity can be bound as well.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * Each of the six View fields from here on keeps one clickable view found in the constructor,
   * only so unbind can later remove that view's listener.
   */
  private View view2131296348;

  private View view2131296350;

  private View view2131297248;

  private View view2131297284;

  private View view2131297209;

  private View view2131297403;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the ButterKnife
   * helper throw, with the quoted text naming the field. Construction then stops partway, and
   * fields and listeners already set for earlier views stay in place.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", ClearEditText.class);
    target.layout_code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
    // Clickable views are fetched as plain Views first and cast separately, so the untyped
    // reference can be stored for unbind and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
    target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
    view2131296348 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts after the first one, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity must tell
        // them apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_request, "field 'btnLoginRequest' and method 'onViewClicked'");
    target.btnLoginRequest = Utils.castView(view, R.id.btn_login_request, "field 'btnLoginRequest'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts, edit fields and the policy checkbox are only assigned to fields, with no listener
    // attached.
    target.rl_other_container1 = Utils.findRequiredViewAsType(source, R.id.rl_other_container1, "field 'rl_other_container1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'onViewClicked'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_other_container2 = Utils.findRequiredViewAsType(source, R.id.rl_other_container2, "field 'rl_other_container2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_pwd_login, "field 'tv_account_pwd_login' and method 'onViewClicked'");
    target.tv_account_pwd_login = Utils.castView(view, R.id.tv_account_pwd_login, "field 'tv_account_pwd_login'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_user_policy = Utils.findRequiredViewAsType(source, R.id.cb_user_policy, "field 'cb_user_policy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
    target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    view2131297403 = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding the view tree after unbinding; activity
    // code that reads them afterwards sees null.
    target.edtPhone = null;
    target.layout_password = null;
    target.edtPassword = null;
    target.layout_code = null;
    target.edtSmsCode = null;
    target.btnGetSmsCode = null;
    target.btnLoginRequest = null;
    target.rl_other_container1 = null;
    target.tv_code_login = null;
    target.tv_forget_password = null;
    target.rl_other_container2 = null;
    target.tv_account_pwd_login = null;
    target.cb_user_policy = null;
    target.tv_privacy_agreement = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // activity reachable through their click listeners.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    // Set last so the fields and listeners above are cleared before the marker checked at the top
    // flips.
    this.target = null;
  }
}
