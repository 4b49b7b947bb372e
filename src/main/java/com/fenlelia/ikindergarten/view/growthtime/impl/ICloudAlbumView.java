package com.fenlelia.ikindergarten.view.growthtime.impl;

import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumListBean;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumPhotosPageListBean;

/**
 * Cloud album tabs. result is NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on NET_ERROR.
 */
public interface ICloudAlbumView {
    void reqCloudAlbumListData(CloudAlbumListBean bean, String result);

    /**
     * layoutPosition is the month group the page was asked for.
     */
    void reqCloudAlbumPhotoPageListData(CloudAlbumPhotosPageListBean bean, int layoutPosition, String result);
}
