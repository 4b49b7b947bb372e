/*
 * Callback contract for a photo-publishing screen: it receives a result bean, show and close
 * loading requests, and video upload auth data.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoUploadAuthBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;

import java.util.HashMap;

public interface IPublishPhotosView {
    void publishPhotosView(PublishPhotoTypeBean result);
    void showLoading();
    void closeLoading();
    /**
     * Hands back the auth bean together with the request params map, image list string and content
     * string.
     */
    void getAliyunVideoUploadAuth(AliyunVideoUploadAuthBean data, HashMap<String,Object> params, String img_list, String content);
}
