package com.fenlelia.ikindergarten.bean.growthtime;

import com.fenlelia.ikindergarten.bean.BaseBean;

import java.util.List;

/**
 * Cloud album overview: one group per month, each with its first page of items and the total.
 */
public class CloudAlbumListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One month (month_ym, e.g. "2019-05"); list holds the items loaded so far, total all of them.
     */
    public static class DataBean {

        private String month_ym;
        private int total;
        private List<CheckItemPhotosBean> list;

        public String getMonth_ym() {
            return month_ym;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CheckItemPhotosBean> getList() {
            return list;
        }

        public void setList(List<CheckItemPhotosBean> list) {
            this.list = list;
        }
    }
}
