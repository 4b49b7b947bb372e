/*
 * Holds login-related server calls behind one lazily created instance: login, a version check, an
 * SMS code request and an APK download. Each uses RetrofitHelper's services, does its work on the
 * IO scheduler and delivers on the Android main thread. The download also writes the body to a
 * file before the subscriber receives it.
 */
package com.fenlelia.ikindergarten.model.login;

import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.http.DownloadProgressListener;
import com.fenlelia.ikindergarten.http.RetrofitHelper;
import com.fenlelia.ikindergarten.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class LoginModel {

    //  静态变量instants保存类的唯一实例；并提供全局访问方法getInstance()
    private static LoginModel instants;

    /**
     * The instance is created on the first call, and the same object is returned on every later
     * call while the static field holds it.
     */
    public static LoginModel getInstance() {
        if (instants == null) {
            instants = new LoginModel();
        }
        return instants;
    }

    /**
     * 使用Retrofit从服务器获取数据
     */
    public Observable<LoginBean> getLoginModel(HashMap params) {
        //创建实例  注意RetrofitHelper单例的使用
        return RetrofitHelper.getInstance().getService()
                .getLoginData("gardenParentLogin", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }


    /**
     * 版本检测框----下载apk
     */
    public Observable<InputStream> getVersionModel(String VersionUrl, String PATH, File mFile, HashMap params, DownloadProgressListener listener) {
        //创建实例
        Observable<InputStream> observable = RetrofitHelper.getInstance()
                .getServiceVersion(VersionUrl, listener).getVersionData(PATH)
                .subscribeOn(Schedulers.io())   //io
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    // Turns the download body into its byte stream, which the write step below
                    // reads from. VersionUrl and the listener were passed to getServiceVersion,
                    // which produced this body.
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .doOnNext(new Consumer<InputStream>() {
                    // This step sits before observeOn, so the file write runs on the IO scheduler
                    // and never on the main thread. If writeFile throws, the chain ends with
                    // onError and the subscriber gets no onNext.
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        FileUtils.writeFile(inputStream, mFile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());   //切回main线程
        // unsubscribeOn(io) runs the disposal of the request on the IO scheduler, even when a
        // caller disposes from the UI thread.
        return observable;
    }


    public Observable<CheckVersionBean> getCheckVersionModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getCheckVersionData("getversioninfo", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }


    public Observable<GetPhoneSmsCodeBean> getGetPhoneSmsCodeModel(HashMap params) {
        return RetrofitHelper.getInstance().getService()
                .getGetPhoneSMSCodeData("sendCaptcha", params)
                .subscribeOn(Schedulers.io())          //生产事件在io
                .observeOn(AndroidSchedulers.mainThread());   //消费在UI线程
    }
}
