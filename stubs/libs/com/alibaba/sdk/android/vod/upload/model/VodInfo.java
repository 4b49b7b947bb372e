// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): the metadata (title, tags,
// ...) a file may carry. The app leaves it empty and its server names the video when it hands out
// the upload auth, so the stand-in holds none.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
