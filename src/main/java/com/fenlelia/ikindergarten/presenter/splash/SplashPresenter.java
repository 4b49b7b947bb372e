/*
 * Drives the start screen's network work: the version check, the advertisement and its picture,
 * the advertisement tap count and the installation package download. Each public method subscribes
 * to one SplashModel request. Most report to the splash view with the caller's map and a status of
 * NET_SUCCESS, NET_FAIL or NET_ERROR, treating type 1 as success. getAdMessage chains into the
 * private getAdImg, which downloads the picture, saves a copy whose path goes into
 * SharedPreferences, and hands the decoded bitmap to the view. The package download only logs, and
 * shows a toast on failure; its progress goes to the caller's listener.
 */
package com.fenlelia.ikindergarten.presenter.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.ADClickBean;
import com.fenlelia.ikindergarten.bean.ADMsgBean;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.DownloadProgressListener;
import com.fenlelia.ikindergarten.model.splash.SplashModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.splash.impl.ISplashView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 闪屏页-P：版本检测、广告信息与广告图片、广告点击、安装包下载
 */
public class SplashPresenter extends BasePresenter<ISplashView> {

    private SplashModel splashModel;
    private ISplashView iSplashView;

    public SplashPresenter(ISplashView iSplashView) {
        this.iSplashView = iSplashView;
        splashModel = new SplashModel();
    }

    /**
     * Version check. Type 1 is NET_SUCCESS, any other type NET_FAIL with the bean, a failed request
     * NET_ERROR with a null bean.
     */
    public void getCheckVersinRequest(final HashMap map) {
        LogUtils.d("版本检测-P-接参数map—<", map + ">");
        // Only the version check shows loading. It is closed after onNext, in onError and in
        // onComplete, so every way the request ends hides it.
        iSplashView.showLoading();
        splashModel.getCheckVersionModel(map).subscribe(new Observer<CheckVersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CheckVersionBean result) {
                LogUtils.d("版本检测-P-", "->result-type" + result.getType() + "/-message->" + result.getMessage());
                // Type 1 is success for the version check, the advertisement and the tap count,
                // not the 200 used by the class-circle presenters.
                if (result.getType() == 1) {
                    iSplashView.CheckVersionView(result, map, "NET_SUCCESS");
                } else {
                    iSplashView.CheckVersionView(result, map, "NET_FAIL");
                }
                // Closing right after the result means the loading ends as soon as the view has
                // the result, before the stream completes.
                iSplashView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("版本检测-P-", "onError--e.getMessage()=" + e.getMessage());
                iSplashView.CheckVersionView(null, map, "NET_ERROR");
                iSplashView.closeLoading();
            }

            @Override
            public void onComplete() {
                iSplashView.closeLoading();
            }
        });
    }

    /**
     * Start-page advertisement. On success the view gets the bean, then the picture is fetched and
     * handed over through setAdImg.
     */
    public void getAdMessage(final HashMap map) {
        LogUtils.d("广告信息-P-接参数map—<", map + ">");
        splashModel.getAdMessage(map).subscribe(new Observer<ADMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ADMsgBean result) {
                LogUtils.d("广告信息-P-", "->result-type" + result.getType() + "/-message->" + result.getMessage());
                // The picture is fetched only when the reply holds data and a list entry. For
                // example, type 1 with a null list is reported as NET_FAIL and no download starts,
                // so getImg_url is never called on null.
                if (result.getType() == 1 && result.getData() != null && result.getData().getList() != null) {
                    iSplashView.setAdMsgBean(result, map, "NET_SUCCESS");
                    // getAdImg starts only after the view has the bean, so the bitmap arrives
                    // later through setAdImg.
                    getAdImg(result.getData().getList().getImg_url());
                } else {
                    iSplashView.setAdMsgBean(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("广告信息-P-", "onError--e.getMessage()=" + e.getMessage());
                // No picture request follows an error, so setAdImg is not called on this path.
                iSplashView.setAdMsgBean(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Downloads the advertisement picture, keeps a copy for the next start without network
     * (SharedPreferences "adPictureAddress") and hands the bitmap to the view (null on failure).
     */
    private void getAdImg(String imgUrl) {
        splashModel.downLoadFile(imgUrl).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                // Starts as null, so a decode failure or an exception still ends in setAdImg, with
                // null.
                Bitmap bitmap = null;
                try {
                    // The whole body is read into memory once, so the same bytes serve both the
                    // decode and the saved copy.
                    byte[] bytes = body.bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // Only bytes that decode to a bitmap are written, so an undecodable body
                    // leaves the stored file and path as they were.
                    if (bitmap != null) {
                        // The file name is fixed, so each new picture overwrites the previous one
                        // in the folder from Global's getFilesDir.
                        File file = new File(Global.getInstance().getFilesDir(), "ad_picture");
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            out.write(bytes);
                        } finally {
                            out.close();
                        }
                        SPUtils.putString(Global.getInstance(), "adPictureAddress", file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    // A read, decode or write failure is only logged. bitmap keeps whatever was
                    // set, so a picture that decoded but failed to save is still shown.
                    LogUtils.e("广告图片-P-", "e.getMessage()=" + e.getMessage());
                }
                iSplashView.setAdImg(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("广告图片-P-", "onError--e.getMessage()=" + e.getMessage());
                // A failed download still calls the view, with null, just like a body that did not
                // decode.
                iSplashView.setAdImg(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Counts a tap on the advertisement or its skip ("operate_type" click / ignore).
     */
    public void getAdClickRequest(final HashMap map) {
        LogUtils.d("广告点击-P-接参数map—<", map + ">");
        splashModel.getAdClickModel(map).subscribe(new Observer<ADClickBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ADClickBean result) {
                // As in the version check, NET_FAIL still passes the bean to the view.
                if (result.getType() == 1) {
                    iSplashView.getAdClickView(result, map, "NET_SUCCESS");
                } else {
                    iSplashView.getAdClickView(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("广告点击-P-", "onError--e.getMessage()=" + e.getMessage());
                // The tap report has no retry; the view gets null with NET_ERROR.
                iSplashView.getAdClickView(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Downloads the new installation package into file; the listener reports the progress.
     */
    public void getVersionModel(String baseUrl, String downloadUrl, final File file, HashMap map, DownloadProgressListener listener) {
        // The model writes the package to file and reports progress to the listener. This
        // presenter sends the view nothing, even on success.
        splashModel.getVersionModel(baseUrl, downloadUrl, file, map, listener).subscribe(new Observer<InputStream>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InputStream inputStream) {
                // Only the saved path is logged; the stream is not read here.
                LogUtils.d("下载安装包-P-", "saved " + file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("下载安装包-P-", "onError--e.getMessage()=" + e.getMessage());
                // The only user-facing signal of a failed download; no view callback is made.
                ToastUtil.getInstance().showToast("下载失败，请稍候重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
