/*
 * Declares the callbacks for a payment screen: loading, a raw JSON payment result, and a parsed
 * payment list.
 */
package com.fenlelia.ikindergarten.view.payment.impl;

import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;

import org.json.JSONObject;

public interface IPaymentView {
    void showLoading();

    void closeLoading();

    void getPaymentView(JSONObject json,String msg);

    void getPaymentListView(GetPaymentListBean bean,String msg);

}
