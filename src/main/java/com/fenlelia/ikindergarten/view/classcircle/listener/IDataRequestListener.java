/*
 * Single callback that hands a request's result back as an untyped Object.
 */
package com.fenlelia.ikindergarten.view.classcircle.listener;

/**
 * 数据请求成功的回调接口
 */
public interface IDataRequestListener {

    void loadSuccess(Object object);

}
