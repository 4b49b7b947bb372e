/*
 * Looks up the receipt activity's seven text views in the root view, each by its id and checked as
 * a TextView, and stores them on the target's fields. unbind nulls those fields and clears the
 * target.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ElectronicReceiptActivity_ViewBinding<T extends ElectronicReceiptActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id, or a view that is not a TextView, throws at once and
   * names the field in the message, so the layout must contain all seven ids.
   */
  public ElectronicReceiptActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvReceiptCardContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_cardContent, "field 'tvReceiptCardContent'", TextView.class);
    target.tvReceiptPayTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_payTimeContent, "field 'tvReceiptPayTimeContent'", TextView.class);
    target.tvReceiptContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvReceiptContent'", TextView.class);
    target.tvReceiptRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_receipt_realMoney, "field 'tvReceiptRealMoney'", TextView.class);
    target.tvReceiptAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_amountContent, "field 'tvReceiptAmountContent'", TextView.class);
    target.tvReceiptToContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_toContent, "field 'tvReceiptToContent'", TextView.class);
    target.tvReceiptFromContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_fromContent, "field 'tvReceiptFromContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReceiptCardContent = null;
    target.tvReceiptPayTimeContent = null;
    target.tvReceiptContent = null;
    target.tvReceiptRealMoney = null;
    target.tvReceiptAmountContent = null;
    target.tvReceiptToContent = null;
    target.tvReceiptFromContent = null;

    this.target = null;
  }
}
