/*
 * Binds the child payment view to a new ChildPayModel at construction; no request methods are
 * defined, so both fields are only stored.
 */
package com.fenlelia.ikindergarten.presenter.payment;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.model.payment.ChildPayModel;
import com.fenlelia.ikindergarten.view.payment.impl.IChildPayView;

public class ChildPayPresenter extends BasePresenter<IChildPayView> {

    private IChildPayView iChildPayView;
    private ChildPayModel childPayModel;

    public ChildPayPresenter(IChildPayView iChildPayView){
        this.iChildPayView = iChildPayView;
        childPayModel = new ChildPayModel();
    }




}
