/*
 * Provides the online payment calls. getUrl asks "schoolInfo/getUrl" for a PayOnlineBean, and
 * downLoadFile fetches any given URL as a raw ResponseBody. Both run the request on the IO
 * scheduler and deliver results on the main thread; one instance is created lazily and shared.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.PayOnlineBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class PayOnlineModel {

    private static PayOnlineModel instance;

    public static PayOnlineModel getInstance() {
        if (instance == null) {
            instance = new PayOnlineModel();
        }
        return instance;
    }

    public Observable<PayOnlineBean> getUrl(Map<String, Object> map) {
        return RetrofitHelper.getInstance().getService().getPayOnlineUrl("schoolInfo/getUrl", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other calls, this one sends the caller's url to the service as it is, with no
     * fixed name.
     */
    public  Observable<ResponseBody> downLoadFile(String url){
        return RetrofitHelper.getInstance().getService().downLoadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
