package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

import java.util.List;

/**
 * One further page of the items of one album month.
 */
public class CloudAlbumPhotosPageListBean extends BaseBean {

    private List<CheckItemPhotosBean> data;

    public List<CheckItemPhotosBean> getData() {
        return data;
    }

    public void setData(List<CheckItemPhotosBean> data) {
        this.data = data;
    }
}
