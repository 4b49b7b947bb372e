/*
 * Wraps the address-book request in an RxJava Observable that runs the network call on the IO
 * scheduler and emits the result on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.newmessage;

import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddressBookModel {


    //获取通讯录--model层
    public Observable<AddressBookBean> reqAddressBook(Map<String, Object> params) {
        // The params map is forwarded as-is, so the caller must supply every key the endpoint
        // expects.
        return RetrofitHelper.getInstance().getService().reqAddressBook("v1/address/book",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
