/*
 * Declares the callbacks for a bill-detail screen: show or close loading, then receive either the
 * bill details or the payment list, each with a message.
 */
package com.fenlelia.ikindergarten.view.payment.impl;

import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsBean;

public interface IPayBillDetailView {
    void showLoading();

    void closeLoading();

    void getPayBillDetailView(PayBillDetailsBean payBillDetailsBean, String msg);

    void getPaymentListView(GetPaymentListBean paymentBean, String msg);
}
