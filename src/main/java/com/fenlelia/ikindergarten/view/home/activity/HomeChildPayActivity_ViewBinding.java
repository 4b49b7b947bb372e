/*
 * Binds the pay screen's views onto fields of the target activity and sends clicks on the submit
 * button to target.onClick through a debouncing listener. The constructor does all lookups at
 * once, and unbind undoes them. Unbind may run only once per binding, because a second call finds
 * target already null and throws.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.MoneyEditText;

public class HomeChildPayActivity_ViewBinding<T extends HomeChildPayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can detach its click listener after the target's own field
   * has been nulled.
   */
  private View btnSubmitPayView;

  public HomeChildPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvPayeePhone = Utils.findRequiredViewAsType(source, R.id.tv_payee_phone, "field 'tvPayeePhone'", TextView.class);
    target.tvPayChild = Utils.findRequiredViewAsType(source, R.id.tv_pay_child, "field 'tvPayChild'", TextView.class);
    target.tvPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_phone, "field 'tvPayPhone'", TextView.class);
    target.tvPayUser = Utils.findRequiredViewAsType(source, R.id.tv_pay_user, "field 'tvPayUser'", TextView.class);
    target.etPayMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etPayMoney'", MoneyEditText.class);
    View view;
    // Looked up as a plain View first, so one reference can be cast into the Button field and also
    // kept for removing the listener. A missing id makes the lookup throw with this
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.btn_submit_pay, "field 'btn_submit_pay' and method 'onClick'");
    target.btn_submit_pay = Utils.castView(view, R.id.btn_submit_pay, "field 'btn_submit_pay'", Button.class);
    btnSubmitPayView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before the previous click
    // has been handled, so one tap yields one target.onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayee = null;
    target.tvPayeePhone = null;
    target.tvPayChild = null;
    target.tvPayPhone = null;
    target.tvPayUser = null;
    target.etPayMoney = null;
    target.btn_submit_pay = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
    btnSubmitPayView.setOnClickListener(null);
    btnSubmitPayView = null;

    this.target = null;
  }
}
