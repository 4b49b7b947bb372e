// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): the upload client's API.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * Aliyun's interface also has pause, resume and listFiles; this stub has none.
 */
public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void setRegion(String region);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void stop();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void resumeWithAuth(String uploadAuth);
}
