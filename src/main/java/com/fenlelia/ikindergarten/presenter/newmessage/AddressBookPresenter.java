/*
 * Presenter that loads the address book: the caller supplies the complete request map, the
 * AddressBookModel sends it, and the IAddressBookView given at construction receives the bean with
 * a status string.
 */
package com.fenlelia.ikindergarten.presenter.newmessage;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;
import com.fenlelia.ikindergarten.model.newmessage.AddressBookModel;
import com.fenlelia.ikindergarten.view.newmessage.impl.IAddressBookView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddressBookPresenter extends BasePresenter<IAddressBookView> {

    private IAddressBookView addressBookView;
    private AddressBookModel addressBookModel;

    public AddressBookPresenter(IAddressBookView addressBookView){
        this.addressBookView = addressBookView;
        this.addressBookModel = new AddressBookModel();
    }

    /**
     * Code 200 gives NET_SUCCESS and any other code NET_FAIL, both with the bean so the view can
     * read its fields. A request error gives NET_ERROR with null, so the view has to handle a null
     * bean on that status.
     */
    public void reqAddressBookResult(Map<String, Object> map){
        addressBookModel.reqAddressBook(map)
                .subscribe(new Observer<AddressBookBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressBookBean result) {
                        if(result.getCode() == 200){
                            addressBookView.reqAddressBookResult(result, "NET_SUCCESS");
                        }else{
                            addressBookView.reqAddressBookResult(result, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addressBookView.reqAddressBookResult(null, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
