/*
 * Looks up the two buttons on the payment-finished screen, stores them on the target, and sends
 * their clicks through debouncing listeners to the target's onClick, which tells them apart by
 * view id. unbind nulls the fields, removes both listeners and clears the target.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class FinishPayBillActivity_ViewBinding<T extends FinishPayBillActivity> implements Unbinder {
  protected T target;

  /**
   * The raw views are kept so unbind can remove their listeners after the target's fields have
   * been nulled.
   */
  private View goFindOrderView;

  private View goBackMainView;

  public FinishPayBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goFindOrder, "field 'goFindOrder' and method 'onClick'");
    target.goFindOrder = Utils.castView(view, R.id.goFindOrder, "field 'goFindOrder'", Button.class);
    goFindOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goBackMain, "field 'goBackMain' and method 'onClick'");
    target.goBackMain = Utils.castView(view, R.id.goBackMain, "field 'goBackMain'", Button.class);
    goBackMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goFindOrder = null;
    target.goBackMain = null;

    // The listeners are removed after the target's fields are nulled, using these kept references
    // instead.
    goFindOrderView.setOnClickListener(null);
    goFindOrderView = null;
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;

    this.target = null;
  }
}
