/*
 * Collects the startup requests: login, version check, fetching the boot-page advert and counting
 * clicks on it, a plain file download, and an app-version download that also writes its bytes to a
 * file. One lazily created instance is shared through getInstance. Most calls are a single service
 * request run on the IO scheduler and observed on the Android main thread. The version download
 * instead uses a separate service built for a given base URL and progress listener.
 */
package com.fenlelia.ikindergarten.model.splash;

import com.fenlelia.ikindergarten.bean.ADClickBean;
import com.fenlelia.ikindergarten.bean.ADMsgBean;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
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

public class SplashModel {

    private static SplashModel instants;

    public static SplashModel getInstance() {
        if (instants == null) {
            instants = new SplashModel();
        }
        return instants;
    }

    //登录--model层
    public Observable<LoginBean> getLoginModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getLoginData("gardenParentLogin", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //下载版本--model层
    public Observable<InputStream> getVersionModel(String baseUrl, String downloadUrl, final File file, HashMap map, DownloadProgressListener downloadProgressListener) {
        // A dedicated service is built from baseUrl with the progress listener attached, instead
        // of the shared getService instance the other calls use.
        return RetrofitHelper.getInstance().getServiceVersion(baseUrl, downloadProgressListener).getVersionData(downloadUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        FileUtils.writeFile(inputStream, file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //检测版本--model层
    public Observable<CheckVersionBean> getCheckVersionModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getCheckVersionData("getversioninfo", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取广告信息--model层
    public Observable<ADMsgBean> getAdMessage(HashMap map) {
        return RetrofitHelper.getInstance().getService().getAdMessageData("getbootpage", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //下载图片文件--model层
    public Observable<ResponseBody> downLoadFile(String url) {
        // Takes a URL instead of a form map and emits the raw ResponseBody on the main thread. Its
        // bytes are not read here, so the subscriber must read and close it.
        return RetrofitHelper.getInstance().getService().downLoadFile(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 广告点击
     */
    public Observable<ADClickBean> getAdClickModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getAdClickData("setbootpagenumber", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
