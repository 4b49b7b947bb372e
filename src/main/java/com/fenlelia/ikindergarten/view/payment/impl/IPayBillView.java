/*
 * Declares loading callbacks keyed by a tag, and an untyped bill result with a message.
 */
package com.fenlelia.ikindergarten.view.payment.impl;

public interface IPayBillView {
    void showLoading(String tag);

    void dissLoading(String tag);

    void getPayBillView(String msg,Object object);

}
