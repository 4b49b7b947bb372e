// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): uploads each added file, in
// order on a worker thread, with an HTTP PUT of its bytes to <Endpoint>/<Bucket>/<FileName>.
// The upload address is Base64 of {"Endpoint":"http://host:port","Bucket":"...","FileName":"..."};
// the upload auth is Base64 of {"SecurityToken":"..."}, sent as header x-oss-security-token.
// A 2xx answer is success, 403 means the auth is refused (onUploadTokenExpired, then the PUT is
// sent again after resumeWithAuth), any other answer or a network error is a failure.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final OkHttpClient http = new OkHttpClient();
    private final Object lock = new Object();
    private VODUploadCallback callback;
    private volatile String securityToken;
    private boolean stopped;
    private boolean waitingForAuth;
    private Thread worker;
    private Call call;

    /** The stand-in needs no context. */
    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /** Each file's endpoint comes with its upload address, so the region chooses nothing here. */
    @Override
    public void setRegion(String region) {
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        synchronized (files) {
            // The VodInfo argument is dropped here; in Aliyun's SDK it carries the video's title,
            // description, tags and other metadata for the upload.
            files.add(new UploadFileInfo(filePath));
        }
    }

    @Override
    public void start() {
        synchronized (lock) {
            if (worker != null && worker.isAlive()) {
                return;
            }
            stopped = false;
            worker = new Thread(this::uploadAll);
            worker.start();
        }
    }

    /** Ends the upload under way and leaves the files not yet sent. */
    @Override
    public void stop() {
        synchronized (lock) {
            stopped = true;
            if (call != null) {
                call.cancel();
            }
            lock.notifyAll();
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        JSONObject address = decode(uploadAddress);
        if (address != null) {
            info.setEndpoint(address.optString("Endpoint"));
            info.setBucket(address.optString("Bucket"));
            info.setObject(address.optString("FileName"));
        }
        setAuth(uploadAuth);
    }

    /** A new auth after onUploadTokenExpired: the waiting upload goes on with it. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        synchronized (lock) {
            setAuth(uploadAuth);
            waitingForAuth = false;
            lock.notifyAll();
        }
    }

    private void setAuth(String uploadAuth) {
        JSONObject auth = decode(uploadAuth);
        securityToken = auth != null ? auth.optString("SecurityToken", null) : null;
    }

    private static JSONObject decode(String base64Json) {
        if (base64Json == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.decode(base64Json, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private void uploadAll() {
        List<UploadFileInfo> queue;
        synchronized (files) {
            queue = new ArrayList<>(files);
        }
        for (UploadFileInfo info : queue) {
            if (info.getStatus() != UploadStateType.INIT) {
                continue;
            }
            synchronized (lock) {
                if (stopped) {
                    return;
                }
            }
            info.setStatus(UploadStateType.UPLOADING);
            callback.onUploadStarted(info);
            upload(info);
        }
    }

    private void upload(UploadFileInfo info) {
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            fail(info, "FileNotExist", "no file at " + info.getFilePath());
            return;
        }
        HttpUrl endpoint = info.getEndpoint() == null ? null : HttpUrl.parse(info.getEndpoint());
        if (endpoint == null) {
            fail(info, "InvalidUploadAddress", "no endpoint in the upload address");
            return;
        }
        HttpUrl url = endpoint.newBuilder().addPathSegment(info.getBucket()).addPathSegments(info.getObject()).build();
        while (true) {
            // The whole file goes in one PUT request; Aliyun's client uploads through OSS in
            // parts, whose size setPartSize chooses.
            Request.Builder request = new Request.Builder().url(url).put(body(info, file));
            String token = securityToken;
            if (token != null) {
                request.header("x-oss-security-token", token);
            }
            Call current;
            synchronized (lock) {
                if (stopped) {
                    info.setStatus(UploadStateType.CANCELED);
                    return;
                }
                current = call = http.newCall(request.build());
            }
            try (Response response = current.execute()) {
                if (response.isSuccessful()) {
                    info.setStatus(UploadStateType.SUCCESS);
                    callback.onUploadSucceed(info);
                    return;
                }
                if (response.code() != 403) {
                    fail(info, String.valueOf(response.code()), response.message());
                    return;
                }
            } catch (IOException e) {
                if (current.isCanceled()) {
                    info.setStatus(UploadStateType.CANCELED);
                    return;
                }
                // A network error fails the file at once; Aliyun's client first retries and
                // reports onUploadRetry and onUploadRetryResume, which this stub never calls.
                fail(info, "NetworkError", e.getMessage());
                return;
            }
            // 403: the auth is refused. Wait for resumeWithAuth, then send the file again.
            info.setStatus(UploadStateType.PAUSED);
            synchronized (lock) {
                waitingForAuth = true;
            }
            callback.onUploadTokenExpired();
            synchronized (lock) {
                while (waitingForAuth && !stopped) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        stopped = true;
                    }
                }
                if (stopped) {
                    info.setStatus(UploadStateType.CANCELED);
                    return;
                }
            }
            info.setStatus(UploadStateType.UPLOADING);
        }
    }

    private void fail(UploadFileInfo info, String code, String message) {
        info.setStatus(UploadStateType.FAILURE);
        callback.onUploadFailed(info, code, message);
    }

    /** The file's bytes, reporting onUploadProgress as they are written. */
    private RequestBody body(UploadFileInfo info, File file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    long n;
                    while ((n = source.read(sink.buffer(), 64 * 1024)) != -1) {
                        sink.flush();
                        sent += n;
                        callback.onUploadProgress(info, sent, total);
                    }
                }
            }
        };
    }
}
