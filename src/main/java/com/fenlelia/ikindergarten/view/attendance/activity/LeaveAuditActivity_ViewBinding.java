/*
 * Binds LeaveAuditActivity's three input views to its fields and routes clicks on the date row and
 * the submit button to onViewClicked; unbind reverses this, once only.
 */
package com.fenlelia.ikindergarten.view.attendance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Binds LeaveAuditActivity's views; a required view missing from the layout throws.
 */
public class LeaveAuditActivity_ViewBinding<T extends LeaveAuditActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views have no field on the activity, so these are the only references unbind
   * can use to remove their listeners.
   */
  private View view7f0a0100;

  private View view7f0a0101;

  public LeaveAuditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rg_leave_type = Utils.findRequiredViewAsType(source, R.id.rg_leave_type, "field 'rg_leave_type'", RadioGroup.class);
    target.tv_leave_date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'tv_leave_date'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    // The description names only the method, as no field takes this view; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_leave_date, "method 'onViewClicked'");
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0a0101 = view;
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
    // A second unbind throws here before touching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_leave_type = null;
    target.tv_leave_date = null;
    target.et_reason = null;

    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;

    this.target = null;
  }
}
