/*
 * Declares the two loading-indicator callbacks a child-payment screen implements.
 */
package com.fenlelia.ikindergarten.view.payment.impl;

public interface IChildPayView {

    void showLoading();

    void closeLoading();

}
