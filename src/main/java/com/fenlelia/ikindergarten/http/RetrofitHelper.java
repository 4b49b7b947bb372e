package com.fenlelia.ikindergarten.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app (Gson replies, RxJava2 Observables).
 * <p>
 * Base addresses come from UrlConfig. When the JVM system property {@value #SERVER_PROPERTY}
 * is set (e.g. "http://127.0.0.1:8080/"), every service uses that address instead.
 */
public class RetrofitHelper {

    /**
     * System property that points every service at another server.
     */
    public static final String SERVER_PROPERTY = "ikindergarten.server";

    private static final int DEFAULT_TIMEOUT = 15;

    private static RetrofitHelper instance;

    private final OkHttpClient client;
    private Api service;

    private RetrofitHelper() {
        client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * The system property's address when set, else the given one.
     */
    private static String baseUrl(String configured) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server.endsWith("/") ? server : server + "/";
        }
        return configured;
    }

    private Api create(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(okHttpClient)
                // enqueue's callbacks on the main thread, as Retrofit gives them on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * The platform's service (UrlConfig.BaseUrl), made once.
     */
    public synchronized Api getService() {
        if (service == null) {
            service = create(UrlConfig.BaseUrl, client);
        }
        return service;
    }

    /**
     * A service for downloading a file (the new version's apk) that reports the download's
     * progress to the listener.
     */
    public Api getServiceVersion(String baseUrl, final DownloadProgressListener listener) {
        OkHttpClient downloadClient = client.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response original = chain.proceed(chain.request());
                        return original.newBuilder()
                                .body(new DownloadProgressResponseBody(original.body(), listener))
                                .build();
                    }
                })
                .build();
        return create(baseUrl, downloadClient);
    }

    /**
     * The courseware host (the scheme and host of UrlConfig.kejianFenleliaUrl), for the scan login.
     */
    public Api getServiceAppScanKejianHost() {
        return create(HttpUrl.get(UrlConfig.kejianFenleliaUrl).resolve("/").toString(), client);
    }

    /**
     * The partner app's login-sync host (UrlConfig.wormholeAppLoginUrl).
     */
    public Api getAppWormholeHost() {
        return create(UrlConfig.wormholeAppLoginUrl, client);
    }

    /**
     * The nearby-shop host (UrlConfig.AROUND_SHOP_URL), for its token.
     */
    public Api getAroundShopToken() {
        return create(UrlConfig.AROUND_SHOP_URL, client);
    }

    /**
     * The school SaaS service (UrlConfig.SAAS_FENLELIA) with the given timeout in seconds.
     */
    public Api getServiceCRMData(int timeoutSeconds) {
        OkHttpClient crmClient = client.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return create(UrlConfig.SAAS_FENLELIA, crmClient);
    }
}
