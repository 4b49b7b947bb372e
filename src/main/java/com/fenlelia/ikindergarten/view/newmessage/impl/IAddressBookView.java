package com.fenlelia.ikindergarten.view.newmessage.impl;

import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;

/**
 * Callback through which the presenter hands back the address book result.
 */
public interface IAddressBookView {
    void reqAddressBookResult(AddressBookBean item,String result);
}
