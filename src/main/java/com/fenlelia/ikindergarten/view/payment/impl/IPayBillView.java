package com.fenlelia.ikindergarten.view.payment.impl;

public interface IPayBillView {
    /**
     * Unlike the other views here, both loading callbacks take a string argument.
     */
    void showLoading(String String);

    void dissLoading(String String);

    void getPayBillView(String msg,Object object);

}
