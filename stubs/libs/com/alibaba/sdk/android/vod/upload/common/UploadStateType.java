// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): where a file's upload stands.
package com.alibaba.sdk.android.vod.upload.common;

public enum UploadStateType {
    INIT, UPLOADING, PAUSED, SUCCESS, FAILURE, CANCELED
}
