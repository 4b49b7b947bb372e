/*
 * Links the activity's three view fields to the layout and sends clicks on the submit button to
 * onViewClicked. The constructor looks up each view by id and fails if one is missing. unbind
 * clears the fields and the click listener, and it may run only once.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class PaymentMethodActivity_ViewBinding<T extends PaymentMethodActivity> implements Unbinder {
  protected T target;

  private View btnSubmitPayView;

  public PaymentMethodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_submit_pay, "field 'btnSubmitPay' and method 'onViewClicked'");
    target.btnSubmitPay = Utils.castView(view, R.id.btn_submit_pay, "field 'btnSubmitPay'", Button.class);
    btnSubmitPayView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap sends a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcPayment = Utils.findRequiredViewAsType(source, R.id.rc_payment, "field 'rcPayment'", RecyclerView.class);
    target.tv_no_payment = Utils.findRequiredViewAsType(source, R.id.tv_no_payment, "field 'tv_no_payment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSubmitPay = null;
    target.rcPayment = null;
    target.tv_no_payment = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    btnSubmitPayView.setOnClickListener(null);
    btnSubmitPayView = null;

    this.target = null;
  }
}
