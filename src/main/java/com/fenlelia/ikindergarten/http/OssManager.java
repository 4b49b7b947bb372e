/*
 * Uploads a local picture to one bucket in two ways: with keys set on the shared instance
 * beforehand, or with STS credentials that the SDK fetches from the platform when it needs them.
 * Each upload builds its own OSSClient against endpoint() and stores the file under a dated random
 * key from objectKey. The SDK's progress, success and failure callbacks are passed on to the
 * caller's listener through mainHandler. On success the listener also gets an address for the
 * object, built by the client from the bucket and key.
 */
package com.fenlelia.ikindergarten.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenlelia.ikindergarten.bean.face.CredentialsBean;
import com.fenlelia.ikindergarten.bean.face.StsTokenBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads pictures to the app's Aliyun OSS bucket with temporary (STS) credentials. Listener
 * callbacks arrive on the main thread.
 * <p>
 * The endpoint is OSS_ENDPOINT unless the system property RetrofitHelper.SERVER_PROPERTY names
 * another server, which then also takes the uploads.
 */
public class OssManager {

    /**
     * Used whenever the server property is unset or empty.
     */
    private static final String OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";
    private static final String BUCKET_NAME = "ikindergarten";

    /**
     * Made lazily by getInstance and shared by every caller, so keys set by one caller stay in
     * place for later File uploads until replaced.
     */
    private static OssManager instance;

    /**
     * The SDK's callbacks are each re-posted through this handler before the listener is called,
     * so listeners may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These three are read only by the File overload of uploadImage, when it builds its provider;
     * set all three before calling it, as a client already built keeps the values it was given.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setSecretKeyId(String secretKeyId) {
        this.secretKeyId = secretKeyId;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    private static String endpoint() {
        String server = System.getProperty(RetrofitHelper.SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            // One trailing slash is dropped, the reverse of RetrofitHelper.baseUrl, which adds one
            // for Retrofit.
            return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        }
        return OSS_ENDPOINT;
    }

    /**
     * image/yyyyMMdd/<random>.<extension of the file>
     */
    private static String objectKey(String path) {
        // The day folder comes from the device clock at the moment of upload.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        int dot = path.lastIndexOf('.');
        // The extension counts only when the last dot comes after the last slash: "/a/b.jpg" gives
        // ".jpg", while "/a.dir/photo" gives "", since that dot belongs to a folder.
        String extension = dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        // A dashless UUID, 32 hex characters, keeps two uploads on the same day from sharing a
        // key.
        return "image/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }

    /**
     * Uploads with the credentials set through the setters just before.
     */
    public void uploadImage(Context context, File file, final UploadListener listener) {
        final String endpoint = endpoint();
        // A new client per call, holding the key fields' values as they are now.
        final OSSClient oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken));
        final String key = objectKey(file.getAbsolutePath());
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, key, file.getAbsolutePath());
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(currentSize, totalSize);
                    }
                });
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // key is the one made above, so the address matches the stored object.
                final String url = oss.presignPublicObjectURL(BUCKET_NAME, key);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This overload reports the bucket name; the index overload reports the
                        // endpoint instead.
                        listener.onSuccess(BUCKET_NAME, key, url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The client and service exceptions are dropped; the listener learns only
                        // that the upload failed.
                        listener.onFailure();
                    }
                });
            }
        });
    }

    /**
     * Uploads one of several pictures; index comes back in every callback. The credentials are
     * fetched from the platform's STS token request when the SDK needs them.
     */
    public void uploadImage(Context context, final int index, String path, final OnUploadListener listener) {
        final String endpoint = endpoint();
        // No keys from the fields here; the provider asks the platform each time the SDK wants
        // credentials.
        final OSSClient oss = new OSSClient(context.getApplicationContext(), endpoint, stsServerProvider());
        final String key = objectKey(path);
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, key, path);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(index, currentSize, totalSize);
                    }
                });
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = oss.presignPublicObjectURL(BUCKET_NAME, key);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // endpoint is the one resolved when the upload started, so the caller can
                        // combine it with the key.
                        listener.onSuccess(index, endpoint, key, url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(index);
                    }
                });
            }
        });
    }

    /**
     * Credentials from the platform (UrlConfig.get_sts_token), requested on the SDK's worker thread.
     */
    private static OSSCredentialProvider stsServerProvider() {
        return new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                StsTokenBean bean;
                try {
                    // blockingFirst waits on the SDK's thread for the reply; a RuntimeException
                    // from it, such as a network error, is wrapped so the SDK gets the
                    // ClientException its signature allows.
                    bean = RetrofitHelper.getInstance().getService().reqGetStsToken(UrlConfig.get_sts_token).blockingFirst();
                } catch (RuntimeException e) {
                    throw new ClientException(e);
                }
                // A code other than 200, or missing data or credentials, is refused with the
                // server's message.
                if (bean.getCode() != 200 || bean.getData() == null || bean.getData().getCredentials() == null) {
                    throw new ClientException("sts token: " + bean.getMessage());
                }
                CredentialsBean c = bean.getData().getCredentials();
                // The SDK gets the expiration with the other three fields from the reply.
                return new OSSFederationToken(c.getAccessKeyId(), c.getAccessKeySecret(), c.getSecurityToken(), c.getExpiration());
            }
        };
    }

    /**
     * Listener of the File overload, which uses the keys set through the setters.
     */
    public interface UploadListener {
        void onProgress(long currentSize, long totalSize);

        void onSuccess(String bucketName, String objectKey, String absoluteUrl);

        void onFailure();
    }

    /**
     * Listener of the path overload; index tells which of several pictures a call is about.
     */
    public interface OnUploadListener {
        void onProgress(int index, long currentSize, long totalSize);

        void onSuccess(int index, String endpoint, String objectKey, String url);

        void onFailure(int index);
    }
}
