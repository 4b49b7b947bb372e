package com.fenlelia.ikindergarten.view.alivideoplayer.impl;

import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoAuthBean;

import java.util.HashMap;

/**
 * Receives the video play authorisation together with the request map it answers. netState is
 * NET_SUCCESS, NET_FAIL or NET_ERROR; the bean is null on NET_ERROR.
 */
public interface IAliyunVideoAuth {
    void showLoading();

    void closeLoading();

    void getAliyunVideoAuth(AliyunVideoAuthBean bean, HashMap map, String netState);
}
