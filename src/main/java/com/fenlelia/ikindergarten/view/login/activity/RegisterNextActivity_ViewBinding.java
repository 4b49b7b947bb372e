/*
 * Binds the register-next screen's widgets into fields of a RegisterNextActivity, taking them from
 * a source view. Clicks on the next button, the get-SMS-code button and the scan-code image all go
 * to the activity's one onViewClicked method, which has to branch on the view id. Run the
 * constructor before the activity reads those fields. unbind clears the fields, removes the three
 * listeners and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ClearEditText;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as btnRegister_Next so that unbind can detach its click listener after the
   * activity field has been set to null.
   */
  private View registerNextClickView;

  private View getSmsCodeClickView;

  private View scanCodeClickView;

  public RegisterNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different class. The quoted description names the field in that error.
    target.edtKindergartensNum = Utils.findRequiredViewAsType(source, R.id.edt_kindergartens_num, "field 'edtKindergartensNum'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
    // The view is looked up as a plain View first, so one reference can be cast into the field and
    // also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegister_Next' and method 'onViewClicked'");
    target.btnRegister_Next = Utils.castView(view, R.id.btn_register_next, "field 'btnRegister_Next'", Button.class);
    registerNextClickView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one is handled,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
    target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
    getSmsCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_scan_code, "field 'imScanCode' and method 'onViewClicked'");
    target.imScanCode = Utils.castView(view, R.id.im_scan_code, "field 'imScanCode'", ImageView.class);
    scanCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so that the check and the clearing work on one reference. A
    // null target means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtKindergartensNum = null;
    target.edtPhone = null;
    target.edtSmsCode = null;
    target.btnRegister_Next = null;
    target.btnGetSmsCode = null;
    target.imScanCode = null;
    target.tvSchoolName = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and those
    // listeners reference the activity.
    registerNextClickView.setOnClickListener(null);
    registerNextClickView = null;
    getSmsCodeClickView.setOnClickListener(null);
    getSmsCodeClickView = null;
    scanCodeClickView.setOnClickListener(null);
    scanCodeClickView = null;

    this.target = null;
  }
}
