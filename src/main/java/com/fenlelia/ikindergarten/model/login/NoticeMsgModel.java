/*
 * Provides one shared instance that sends the caller's map to the getfeeinfo path. The call runs
 * on the IO scheduler and the NoticeMsgBean is delivered on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.login.NoticeMsgBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NoticeMsgModel {

    //  静态变量instants保存类的唯一实例；
    // 并提供全局访问方法getInstance()
    private static NoticeMsgModel instants;

    /**
     * Creates the instance on first use; later calls return the same object held in the static
     * field.
     */
    public static NoticeMsgModel getInstance() {
        if (instants == null) {
            instants = new NoticeMsgModel();
        }
        return instants;
    }

    /**
     * 使用Retrofit从服务器获取数据
     */
    public Observable<NoticeMsgBean> getNoticeMsgModelModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getNoticeMsgData("getfeeinfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
