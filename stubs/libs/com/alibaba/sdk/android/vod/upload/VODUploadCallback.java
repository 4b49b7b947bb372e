// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): what a VODUploadClient
// reports, on its upload thread. The caller overrides the events it wants; the rest do nothing.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {
    /** A file is about to go; the callback gives it its auth and address (setUploadAuthAndAddress). */
    public void onUploadStarted(UploadFileInfo info) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    /** The server refused the auth; the upload waits for resumeWithAuth. */
    public void onUploadTokenExpired() {
    }

    /** A network failure is being retried (the stand-in does not retry, so never). */
    public void onUploadRetry(String code, String message) {
    }

    /** A retried upload goes on (never, as above). */
    public void onUploadRetryResume() {
    }
}
